/*
 * The qr code error node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed.
 */
package io.element.android.features.login.impl.screens.qrcode.error

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.core.meta.BuildMeta

class QrCodeErrorNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val buildMeta: BuildMeta,
) : Node(buildContext, plugins)
