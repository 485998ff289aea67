/*
 * The attachments preview node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the attachments
 * preview presenter, as the graph implements it.
 */
package io.element.android.features.messages.impl.attachments.preview

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.logout.impl.DefaultLogoutUseCase

class AttachmentsPreviewNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: AttachmentsPreviewPresenter.Factory.Impl,
    val logoutUseCase: DefaultLogoutUseCase,
    val userId: String,
    val enterpriseService: DefaultEnterpriseService,
) : Node(buildContext, plugins)

class AttachmentsPreviewPresenter {
    interface Factory {
        class Impl : Factory
    }
}
