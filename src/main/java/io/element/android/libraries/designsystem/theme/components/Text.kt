/*
 * The design system's text, over Material's.
 */
@file:JvmName("DesignTextKt")

package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Only text reaches Material's Text; style and color are ignored, so every call uses Material's
 * default style.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Text(text: String, style: TextStyle, color: Color? = null) = androidx.compose.material3.Text(text)
