/*
 * Stand-in for Compose UI's focus owner (androidx.compose.ui.focus). The stand-in's fields take no
 * focus, so clearing it has nothing to release.
 */
package androidx.compose.ui.focus

interface FocusOwner {
    fun clearFocus(force: Boolean = false)
}

class FocusOwnerImpl : FocusOwner {
    override fun clearFocus(force: Boolean) = Unit
}
