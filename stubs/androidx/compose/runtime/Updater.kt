/*
 * Stand-in for the runtime's change-flag helper under the name that compiled code calls it by
 * (androidx.compose.runtime.Updater).
 */
package androidx.compose.runtime

object Updater {
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
