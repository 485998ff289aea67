/*
 * Stand-in for Compose's remember (androidx.compose.runtime): a value built on the first
 * composition and kept by position after.
 */
package androidx.compose.runtime

@Composable
fun <T> remember(calculation: () -> T): T {
    val composer = currentComposer
    val kept = composer.rememberedValue()
    if (kept !== Composer.Empty) {
        @Suppress("UNCHECKED_CAST")
        return kept as T
    }
    return calculation().also(composer::updateRememberedValue)
}
