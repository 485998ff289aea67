/*
 * Stand-in for Compose UI's modifiers and alignments (androidx.compose.ui). Nothing is laid out,
 * so a modifier only carries the chain on, and an alignment is only a name.
 */
package androidx.compose.ui

interface Modifier {
    companion object : Modifier
}

interface Alignment {
    interface Horizontal

    companion object {
        val Start: Horizontal = object : Horizontal {}
        val End: Horizontal = object : Horizontal {}
    }

    interface Vertical
}
