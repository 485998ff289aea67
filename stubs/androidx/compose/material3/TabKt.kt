/*
 * Stand-in for Material 3's tab under the name that compiled code calls it by
 * (androidx.compose.material3.TabKt), and in source form: a button showing its text, marked when selected.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object TabKt {
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun Tab_wqdebIU(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        text: (Composer, Int) -> Any?,
        selectedContentColor: Long,
        unselectedContentColor: Long,
        composer: Composer,
        changed: Int,
    ) = Tab(selected, onClick) { text(composer, 0) }
}

@Composable
fun Tab(selected: Boolean, onClick: () -> Unit, text: @Composable () -> Unit) = currentComposer.button(onClick) {
    text()
    if (selected) Text("*")
}
