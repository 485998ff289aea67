/*
 * Stand-in for Compose's composition locals (androidx.compose.runtime): nothing provides another
 * value, so a local reads as its default.
 */
package androidx.compose.runtime

class CompositionLocal<T>(internal val defaultValue: T)
