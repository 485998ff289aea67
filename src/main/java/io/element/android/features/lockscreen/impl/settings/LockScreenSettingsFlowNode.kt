/*
 * The lock screen settings flow and lock screen settings nodes, as the assisted node factories
 * build them: each keeps its build context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.lockscreen.impl.settings

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.login.LoginModePresenter

class LockScreenSettingsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val pinCodeManager: DefaultPinCodeManager,
) : Node(buildContext, plugins)

class LockScreenSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val loginModePresenter: LoginModePresenter,
) : Node(buildContext, plugins)
