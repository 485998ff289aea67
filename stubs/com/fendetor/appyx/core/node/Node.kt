/*
 * Stand-in for the navigation library's node (com.fendetor.appyx.core.node): one screen of the
 * navigation tree, keeping the build context and the plugins it was made with, and drawing its
 * screen in View.
 */
package com.fendetor.appyx.core.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.plugin.Plugin

open class Node(val buildContext: BuildContext, val plugins: List<Plugin>) {
    @Composable
    open fun View(modifier: Modifier) = Unit
}
