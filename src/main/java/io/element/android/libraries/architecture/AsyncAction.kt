/*
 * The state of an action that runs in the background; a confirming action waits for the user.
 */
package io.element.android.libraries.architecture

sealed interface AsyncAction<out T> {
    interface Confirming : AsyncAction<Nothing>
}
