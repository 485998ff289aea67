/*
 * Stand-in for Compose UI's ComposeView (androidx.compose.ui.platform): the view that hosts a
 * composition. It shows the screen as lines (texts as they are, buttons as [label], text fields
 * as {value}), and a caller presses a button by its label or types into a text field.
 */
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer

class ComposeView(context: Context) : View(context) {
    private val composer = GapComposer(context)

    fun setContent(content: @Composable () -> Unit) = composer.setContent(content)

    val lines: List<String> get() = composer.nodes.map { it.line }

    fun press(label: String) {
        val button = composer.nodes.firstOrNull { it.onClick != null && it.line == "[$label]" }
            ?: throw NoSuchElementException("No button $label on the screen")
        button.onClick!!()
    }

    /** Replaces the text of the first text field on the screen with [text]. */
    fun type(text: String) {
        val field = composer.nodes.firstOrNull { it.onValueChange != null }
            ?: throw NoSuchElementException("No text field on the screen")
        field.onValueChange!!(text)
    }
}
