/*
 * The device unlock node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed.
 */
package io.element.android.features.lockscreen.impl.device

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.login.impl.login.LoginModePresenter

class DeviceUnlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val loginModePresenter: LoginModePresenter,
    val pinUnlockPresenterFactory: PinUnlockPresenter.Factory.Impl,
) : Node(buildContext, plugins)
