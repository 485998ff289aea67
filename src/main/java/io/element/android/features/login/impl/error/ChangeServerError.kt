/*
 * Why a homeserver can't be used: it needs the Pro app.
 */
package io.element.android.features.login.impl.error

sealed interface ChangeServerError {
    data object NeedElementPro : ChangeServerError
}
