/*
 * The design system's molecules as compiled code calls them: a column of buttons, the accept and
 * decline row of an invite, a row of placeholders, and an icon with a title and a subtitle.
 */
package io.element.android.libraries.designsystem.atomic.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cc.plotina.x.R
import io.element.android.libraries.designsystem.components.BigIcon
import io.element.android.libraries.designsystem.theme.components.TextButton

@Suppress("UNUSED_PARAMETER")
fun ButtonColumnMolecule(
    modifier: Modifier?,
    content: (ColumnScope, Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = Column(modifier ?: Modifier, Arrangement.spacedBy(16.dp), Alignment.Start) { content(this, composer, 0) }

@Suppress("UNUSED_PARAMETER")
fun InviteButtonsRowMolecule(
    onAcceptClick: () -> Unit,
    onDeclineClick: () -> Unit,
    modifier: Modifier?,
    acceptText: String?,
    declineText: String?,
    composer: Composer,
    changed: Int,
) {
    TextButton(stringResource(R.string.action_decline), onDeclineClick)
    TextButton(stringResource(R.string.action_accept), onAcceptClick)
}

object IconTitlePlaceholdersRowMoleculeKt {
    /** Placeholders stand where content is loading: nothing to show as text. */
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun IconTitlePlaceholdersRowMolecule_AjpBEmI(
        modifier: Modifier,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: Composer,
        changed: Int,
    ) = Unit
}

object IconTitleSubtitleMoleculeKt {
    @Suppress("UNUSED_PARAMETER")
    fun IconTitleSubtitleMolecule(
        title: String,
        subTitle: String,
        iconStyle: BigIcon.Style,
        modifier: Modifier,
        showBetaLabel: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        Text(title)
        Text(subTitle)
    }
}
