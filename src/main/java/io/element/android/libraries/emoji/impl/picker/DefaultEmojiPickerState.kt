/*
 * The emoji picker's state: its categories, one tab and one page each.
 */
package io.element.android.libraries.emoji.impl.picker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

data class DefaultEmojiPickerState(val categories: List<String>)

/** A compiled lambda class (the only id used is 1): a category tab's text. */
@Suppress("ClassName", "UNUSED_PARAMETER")
class `StringsKt__StringsKt$$ExternalSyntheticLambda1`(classId: Int, private val category: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = Text(category)
}
