/*
 * Holds the arguments of one Stage call so that the call can be replayed with whatever
 * composer is passed in.
 */
package io.element.android.x.updater

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.ImageVector

class PlotinaUpdaterScreenKtExternalSyntheticLambda12(
    val text: String?,
    val icon: ImageVector?,
    val color: Long,
    val active: Boolean,
    val secondaryText: String?,
    val count: Int?,
    val content: Function2<*, *, *>?,
    val changed: Int,
    val defaults: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as GapComposer
        // Sets the lowest bit of the stored changed flags before updateChangedFlags. p2 is
        // ignored, and defaults passes through unchanged.
        UpdateInfo.Companion.Stage(text, icon, color, active, secondaryText, count, content, composer,
                Updater.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}
