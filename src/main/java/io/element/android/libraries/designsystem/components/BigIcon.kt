/*
 * The big icon at the head of a screen, and the styles it comes in.
 */
package io.element.android.libraries.designsystem.components

object BigIcon {
    sealed interface Style {
        data object Default : Style
    }
}
