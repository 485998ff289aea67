/*
 * Dispatches snackbar messages.
 */
package io.element.android.libraries.designsystem.utils.snackbar

class SnackbarDispatcher
