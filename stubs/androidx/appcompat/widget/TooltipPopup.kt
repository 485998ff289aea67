/*
 * Stand-in for androidx.appcompat's TooltipPopup, a name the app's shrunk build gave one of its
 * own classes: it keeps what it is built from.
 */
package androidx.appcompat.widget

class TooltipPopup(val userId: String, val set: Set<*>, val cleaner: Any?, val analyticsService: Any)
