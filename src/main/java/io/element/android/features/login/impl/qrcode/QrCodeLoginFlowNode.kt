/*
 * The qr code login flow node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.login.impl.qrcode

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.x.di.AppGraph

class QrCodeLoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val appGraph: AppGraph.Impl,
    val coroutineDispatchers: CoroutineDispatchers,
) : Node(buildContext, plugins)
