/*
 * Stand-in for Material 3's theme (androidx.compose.material3) as compiled code reads it: the
 * theme's values through a composition local, colours as ARGB values.
 */
package androidx.compose.material3

import androidx.compose.runtime.CompositionLocal

class ColorScheme(val surface: Long, val onSurface: Long)

object MaterialTheme {
    class Values(val colorScheme: ColorScheme)
}

object MaterialThemeKt {
    @Suppress("ObjectPropertyName")
    val _localMaterialTheme = CompositionLocal(MaterialTheme.Values(ColorScheme(0xFFFFFFFF, 0xFF1B1B1F)))
}
