/*
 * The login flow node, as the assisted node factories build it: it keeps its build context, its
 * plugins and the dependencies it is handed.
 */
package io.element.android.features.login.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import kotlinx.coroutines.CoroutineScope

class LoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val accountProviderDataSource: AccountProviderDataSource,
    val oAuthActionFlow: DefaultOAuthActionFlow,
    val coroutineScope: CoroutineScope,
    val elementClassicConnection: DefaultElementClassicConnection,
    val preferencesEntryPoint: DefaultPreferencesEntryPoint,
) : Node(buildContext, plugins)
