/*
 * Stand-in for Compose's remember (androidx.compose.runtime): a value computed at its place in the
 * composition and kept there, until its key changes where it has one.
 */
package androidx.compose.runtime

@Suppress("UNCHECKED_CAST")
@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T {
    val composer = currentComposer
    val changed = composer.changed(key1)
    val value = composer.rememberedValue()
    return if (changed) calculation().also(composer::updateRememberedValue) else value as T
}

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
