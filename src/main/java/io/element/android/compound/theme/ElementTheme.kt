/*
 * The app's design tokens: the semantic colours and the type scale that screens read through
 * ElementTheme.
 */
package io.element.android.compound.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class SemanticColors(
    val bgCanvasDefault: Color,
    val textSecondary: Color,
)

class TypographyTokens(
    val fontHeadingSmMedium: TextStyle,
    val fontBodyMdRegular: TextStyle,
)

object ElementTheme {
    val colors = SemanticColors(
        bgCanvasDefault = Color(0xFFFFFFFF),
        textSecondary = Color(0xFF656D77),
    )

    val typography = TypographyTokens(
        fontHeadingSmMedium = TextStyle(),
        fontBodyMdRegular = TextStyle(),
    )
}
