/*
 * The presenter of the logged-in screens.
 */
package io.element.android.appnav.loggedin

/** [matrixClient] is the value the presenter was built with; a location view's is its ShowLocationMode. */
class LoggedInPresenter(val matrixClient: Any?)
