/*
 * The design system's back button, as compiled code calls it: an icon button labelled Back.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import cc.plotina.x.R

/**
 * Only onClick is used: modifier, imageVector, contentDescription and enabled are ignored, so the
 * button is always enabled and always shows the same arrow and label. With a null onClick,
 * pressing it does nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun BackButton(
    onClick: Function0<*>?,
    modifier: Modifier?,
    imageVector: ImageVector?,
    contentDescription: String?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = IconButton({ onClick?.invoke() }) {
    // The arrow and the Back label come from the app's resources, not from the arguments passed
    // in.
    Icon(ImageVector.vectorResource(R.drawable.ic_compound_arrow_left), stringResource(R.string.action_back))
}
