/*
 * Stand-in for Compose UI's formatted string resources (androidx.compose.ui.res).
 */
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String = currentComposer.context.getString(id, *formatArgs)
