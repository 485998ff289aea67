/*
 * The flow step page's parts as compiled code reads them: its top bar's title, which is empty.
 */
package io.element.android.libraries.designsystem.atomic.pages

import androidx.compose.runtime.Composer

object FlowStepPageKt {
    val title: (Composer, Int) -> Unit = { _, _ -> }
}
