/*
 * The app's semantic colours for the light and the dark theme; the default pair unless an
 * enterprise build brands them.
 */
package io.element.android.compound.colors

import androidx.compose.ui.graphics.Color
import io.element.android.compound.theme.ElementTheme
import io.element.android.compound.theme.SemanticColors

class SemanticColorsLightDark(val light: SemanticColors, val dark: SemanticColors) {
    companion object {
        val default = SemanticColorsLightDark(
            light = ElementTheme.colors,
            dark = SemanticColors(bgCanvasDefault = Color(0xFF101317), textSecondary = Color(0xFF8D97A5)),
        )
    }
}
