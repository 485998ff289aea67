/*
 * The state of work that takes time: an action run on demand (AsyncAction; a confirming action
 * waits for the user) and data being loaded (AsyncData).
 */
package io.element.android.libraries.architecture

sealed interface AsyncAction<out T> {
    data object Uninitialized : AsyncAction<Nothing>

    data object Loading : AsyncAction<Nothing>

    data class Success<T>(val data: T) : AsyncAction<T>

    data class Failure(val error: Throwable) : AsyncAction<Nothing>

    interface Confirming : AsyncAction<Nothing>
}

sealed interface AsyncData<out T> {
    data object Loading : AsyncData<Nothing>

    data class Success<T>(val data: T) : AsyncData<T>

    data class Failure(val error: Throwable) : AsyncData<Nothing>
}
