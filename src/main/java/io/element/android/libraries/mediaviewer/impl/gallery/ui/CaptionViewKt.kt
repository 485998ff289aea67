/*
 * The buttons of a media caption's sending: pause it, or retry it.
 */
package io.element.android.libraries.mediaviewer.impl.gallery.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

/**
 * Both buttons take a nullable onClick: a null one still shows the button, and a click on it then
 * does nothing.
 */
object CaptionViewKt {
    @Suppress("UNUSED_PARAMETER")
    fun PauseButton(onClick: Function0<*>?, composer: Composer, changed: Int) =
        TextButton(stringResource(R.string.action_pause)) { onClick?.invoke() }

    /**
     * Same as PauseButton but labelled with the retry string; whatever onClick returns is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun RetryButton(onClick: Function0<*>?, composer: Composer, changed: Int) =
        TextButton(stringResource(R.string.action_retry)) { onClick?.invoke() }
}
