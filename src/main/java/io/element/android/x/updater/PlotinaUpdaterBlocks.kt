/*
 * The updater's own blocks, kept on UpdateInfo's companion where the merged classes call them:
 * the primary action, the card offering an update, a stage of the update, and the titles, icons
 * and button labels of its bars and buttons.
 */
package io.element.android.x.updater

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton as LabelButton

/** The main button of a state: [text] after [icon], when there is one. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun UpdateInfo.Companion.PrimaryAction(
    onClick: () -> Unit,
    text: String,
    icon: ImageVector?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = TextButton(onClick) {
    if (icon != null) Icon(icon, null)
    Text(text)
}

/** The offered build: its version, notes and size, with Update ([onPrimary]) and Later ([onSecondary]). */
@Suppress("UNUSED_PARAMETER")
fun UpdateInfo.Companion.UpdateCard(
    info: UpdateInfo,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    Text(stringResource(R.string.plotina_update_available))
    Text(stringResource(R.string.plotina_update_version, info.versionName))
    if (info.notes.isNotBlank()) Text(info.notes)
    Text(stringResource(R.string.plotina_update_size, info.size / 1_000_000.0))
    PrimaryAction(onPrimary, stringResource(R.string.plotina_update_install), null, composer, 0, 4)
    LabelButton(stringResource(R.string.plotina_update_later), onSecondary)
}

/** One stage of the update: its icon, text, secondary text and count, then [content]. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun UpdateInfo.Companion.Stage(
    text: String?,
    icon: ImageVector?,
    color: Long,
    active: Boolean,
    secondaryText: String?,
    count: Int?,
    content: Function2<*, *, *>?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    if (icon != null) Icon(icon, null)
    if (text != null) Text(text)
    if (secondaryText != null) Text(secondaryText)
    if (count != null) Text(count.toString())
    @Suppress("UNCHECKED_CAST")
    (content as ((Composer, Int) -> Any?)?)?.invoke(composer, 0)
}

private fun title(id: Int): (Composer, Int) -> Unit = { _, _ -> Text(stringResource(id)) }

private fun icon(drawable: Int, description: Int): (Composer, Int) -> Unit =
    { _, _ -> Icon(ImageVector.vectorResource(drawable), stringResource(description)) }

private fun label(id: Int): (RowScope, Composer, Int) -> Unit = { _, _, _ -> Text(stringResource(id)) }

/** The update screen's title. */
val UpdateInfo.Companion.updateTitle get() = title(R.string.plotina_update_title)

/** The update settings screen's title. */
val UpdateInfo.Companion.updatesTitle get() = title(R.string.plotina_updates_title)

/** The update screen's navigation icon: close. */
val UpdateInfo.Companion.closeIcon get() = icon(R.drawable.ic_compound_close, R.string.action_close)

/** The update settings screen's navigation icon: back. */
val UpdateInfo.Companion.backIcon get() = icon(R.drawable.ic_compound_arrow_left, R.string.action_back)

val UpdateInfo.Companion.cancelLabel get() = label(R.string.plotina_update_cancel)

val UpdateInfo.Companion.okLabel get() = label(R.string.plotina_update_ok)

val UpdateInfo.Companion.checkLabel get() = label(R.string.plotina_update_check)

val UpdateInfo.Companion.laterLabel get() = label(R.string.plotina_update_later)

val UpdateInfo.Companion.closeLabel get() = label(R.string.action_close)
