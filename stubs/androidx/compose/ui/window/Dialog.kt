/*
 * Stand-in for Compose UI's dialog window (androidx.compose.ui.window): nothing is drawn, so the
 * dialog's content takes its place among the screen's lines.
 */
package androidx.compose.ui.window

import androidx.compose.runtime.Composable

@Suppress("UNUSED_PARAMETER")
@Composable
fun Dialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) = content()
