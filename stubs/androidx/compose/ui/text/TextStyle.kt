/*
 * Stand-in for Compose UI's text style (androidx.compose.ui.text). Text is recorded, not drawn,
 * so a style holds nothing.
 */
package androidx.compose.ui.text

class TextStyle
