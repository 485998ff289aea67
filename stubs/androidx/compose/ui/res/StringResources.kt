/*
 * Stand-in for Compose UI's resources (androidx.compose.ui.res): strings from the resources of the
 * composition's context.
 */
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun stringResource(id: Int): String = currentComposer.context.getString(id)
