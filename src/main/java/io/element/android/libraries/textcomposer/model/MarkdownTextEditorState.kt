/*
 * The markdown composer's state: the selection and the suggestion at it, and what a suggestion
 * is (a mention, a room or a command being typed, with the text after its sign).
 */
package io.element.android.libraries.textcomposer.model

enum class SuggestionType { Mention, Room, Command }

data class Suggestion(val start: Int, val end: Int, val type: SuggestionType, val text: String)

class MarkdownTextEditorState {
    var selection: IntRange = 0..0
    var currentSuggestion: Suggestion? = null
}
