/*
 * The secure backup disable node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.securebackup.impl.disable

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.signedout.impl.SignedOutPresenter

class SecureBackupDisableNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val signedOutPresenter: SignedOutPresenter,
) : Node(buildContext, plugins)
