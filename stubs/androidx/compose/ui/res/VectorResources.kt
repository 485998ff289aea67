/*
 * Stand-in for Compose UI's vector resources (androidx.compose.ui.res): the drawable named by the
 * id, which must exist in the composition's resources.
 */
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun ImageVector.Companion.vectorResource(id: Int): ImageVector =
    ImageVector(currentComposer.context.resources.getResourceEntryName(id))
