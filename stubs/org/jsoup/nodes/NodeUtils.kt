/*
 * Stand-in for a compiled class name (org.jsoup.nodes.NodeUtils) that compiled code calls the
 * design system's back button by (an icon button labelled Back), and jsoup's closing of a
 * resource after a block: a failure to close is added to the block's failure, if there was one.
 */
package org.jsoup.nodes

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import cc.plotina.x.R

object NodeUtils {
    @Suppress("UNUSED_PARAMETER")
    fun BackButton(
        onClick: Function0<*>?,
        modifier: Modifier?,
        imageVector: ImageVector?,
        contentDescription: String?,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = IconButton({ onClick?.invoke() }) {
        Icon(ImageVector.vectorResource(R.drawable.ic_compound_arrow_left), stringResource(R.string.action_back))
    }

    @JvmStatic
    fun closeFinally(resource: AutoCloseable?, cause: Throwable?) {
        if (resource == null) return
        if (cause == null) return resource.close()
        try {
            resource.close()
        } catch (closeError: Throwable) {
            cause.addSuppressed(closeError)
        }
    }
}
