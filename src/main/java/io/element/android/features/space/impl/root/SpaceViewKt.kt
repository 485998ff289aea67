/*
 * Parts of the space screen: the space's avatar and name, and the sheet showing its topic.
 */
package io.element.android.features.space.impl.root

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * TopicViewerState says whether the topic sheet is open, and only its Shown case carries a topic.
 * TopicViewerBottomSheet accepts Shown alone, so callers must match the state before drawing the
 * sheet. The name row shows the name as text.
 */
sealed interface TopicViewerState {
    data object Hidden : TopicViewerState

    data class Shown(val topic: String) : TopicViewerState
}

object SpaceViewKt {
    @Suppress("UNUSED_PARAMETER")
    fun SpaceAvatarAndNameRow(name: String, avatarData: AvatarData, modifier: Modifier, composer: Composer, changed: Int) =
        Text(name)

    @Suppress("UNUSED_PARAMETER")
    fun TopicViewerBottomSheet(state: TopicViewerState.Shown, onClose: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        Text(state.topic)
        // The sheet never changes the state itself; closing goes through onClose only.
        TextButton(stringResource(R.string.action_close), onClose)
    }
}
