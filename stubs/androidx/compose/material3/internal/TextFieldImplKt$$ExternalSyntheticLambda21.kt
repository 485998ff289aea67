/*
 * Stand-in for a compiled Material 3 lambda class (androidx.compose.material3.internal): the
 * content of a column of two buttons, Continue and Cancel, each with its callback.
 */
package androidx.compose.material3.internal

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

@Suppress("ClassName")
class `TextFieldImplKt$$ExternalSyntheticLambda21`(
    private val onContinue: () -> Unit,
    private val onCancel: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        TextButton(stringResource(R.string.action_continue), onContinue)
        TextButton(stringResource(R.string.action_cancel), onCancel)
    }
}
