/*
 * An avatar drawn from a bitmap, as compiled code calls it. Nothing is drawn, so it shows nothing.
 */
package io.element.android.libraries.designsystem.components.avatar

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object BitmapAvatarKt {
    @Suppress("UNUSED_PARAMETER")
    fun BitmapAvatar(avatarData: AvatarData, bitmap: Bitmap, modifier: Modifier, composer: Composer, changed: Int) = Unit
}
