/*
 * Holds the app's error state, worded with the app's strings.
 */
package io.element.android.services.apperror.impl

class DefaultAppErrorStateService(val stringProvider: Any)
