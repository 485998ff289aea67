/*
 * The secure backup setup node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the secure
 * backup setup presenter, as the graph implements it.
 */
package io.element.android.features.securebackup.impl.setup

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher

class SecureBackupSetupNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: SecureBackupSetupPresenter.Factory.Impl,
    val snackbarDispatcher: SnackbarDispatcher,
) : Node(buildContext, plugins)

class SecureBackupSetupPresenter {
    interface Factory {
        class Impl : Factory
    }
}
