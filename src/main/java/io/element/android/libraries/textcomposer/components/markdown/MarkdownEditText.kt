/*
 * The markdown composer's text field, and the check for a suggestion at its cursor.
 */
package io.element.android.libraries.textcomposer.components.markdown

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.widget.EditText
import io.element.android.libraries.textcomposer.model.Suggestion
import io.element.android.libraries.textcomposer.model.SuggestionType

class MarkdownEditText(context: Context) : EditText(context) {
    companion object {
        /**
         * The suggestion for the word the cursor ends: `@` a mention, `#` a room, `/` a command
         * when it starts the text. None while a range is selected.
         */
        fun checkSuggestionNeeded(text: Editable): Suggestion? {
            val end = Selection.getSelectionEnd(text)
            if (end < 0 || Selection.getSelectionStart(text) != end) return null
            val start = text.lastIndexOfAny(charArrayOf(' ', '\n'), end - 1) + 1
            val type = when (text.getOrNull(start)?.takeIf { start < end }) {
                '@' -> SuggestionType.Mention
                '#' -> SuggestionType.Room
                '/' -> SuggestionType.Command.takeIf { start == 0 }
                else -> null
            } ?: return null
            return Suggestion(start, end, type, text.substring(start + 1, end))
        }
    }
}
