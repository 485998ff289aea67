/*
 * The design system's text field, over Material's.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable

@Composable
fun TextField(value: String, onValueChange: (String) -> Unit, singleLine: Boolean) =
    androidx.compose.material3.TextField(value, onValueChange, singleLine)
