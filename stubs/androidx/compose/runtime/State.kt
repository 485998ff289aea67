/*
 * Stand-in for Compose's read-only state (androidx.compose.runtime): a value that composes again
 * every composition that read it when it changes.
 */
package androidx.compose.runtime

interface State<out T> {
    val value: T
}
