/*
 * Stand-in for Material 3 (androidx.compose.material3): the leaf elements record the screen's
 * lines, a text as itself, a button by the texts it shows, a text field by its value.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Node
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Suppress("UNUSED_PARAMETER")
@Composable
fun Surface(shape: Shape, color: Color, content: @Composable () -> Unit) = content()

@Composable
fun Text(text: String) = currentComposer.emit(Node(text))

@Composable
fun TextButton(onClick: () -> Unit, content: @Composable RowScope.() -> Unit) =
    currentComposer.button(onClick) { RowScopeInstance.content() }

@Suppress("UNUSED_PARAMETER")
@Composable
fun TextField(value: String, onValueChange: (String) -> Unit, singleLine: Boolean) =
    currentComposer.emit(Node("{$value}", onValueChange = onValueChange))
