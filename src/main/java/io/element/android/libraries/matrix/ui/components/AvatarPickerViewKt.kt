/*
 * The avatar picker's measures.
 */
package io.element.android.libraries.matrix.ui.components

import androidx.compose.ui.unit.dp

object AvatarPickerViewKt {
    /** The radius of the circle behind the edit icon. */
    val editIconContainerRadius = 14.dp
}
