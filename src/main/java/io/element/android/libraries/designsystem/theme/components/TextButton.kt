/*
 * The design system's text button: Material's text button showing [text].
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun TextButton(text: String, onClick: () -> Unit) = androidx.compose.material3.TextButton(onClick) { Text(text) }
