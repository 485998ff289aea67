/*
 * The design system's icon and coloured icon button as compiled code calls them.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object IconKt {
    /**
     * Passes the vector, description and modifier to Material's Icon; tint is ignored, so the icon
     * keeps Material's default tint.
     */
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun Icon_ww6aTOc_2(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier,
        tint: Long,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = Icon(imageVector, contentDescription, modifier)

    /**
     * The button and icon colours and the modifier are ignored, so Material's defaults apply. With
     * a null onClick, pressing it does nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun IconColorButton(
        onClick: Function0<*>?,
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier?,
        buttonColor: Any?,
        iconColor: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = IconButton({ onClick?.invoke() }) { Icon(imageVector, contentDescription) }
}
