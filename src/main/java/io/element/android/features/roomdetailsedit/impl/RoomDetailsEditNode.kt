/*
 * The room details edit node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; the merged Metro factory of the room details edit
 * presenter.
 */
package io.element.android.features.roomdetailsedit.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.services.analytics.api.AnalyticsService

class RoomDetailsEditNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenter: RoomDetailsEditPresenter,
    val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)

class RoomDetailsEditPresenter {
    /** Merged by the app's shrunk build with the biometric authenticator manager's factory. */
    class MetroFactory(
        context: Provider<*>, store: Provider<*>, config: Provider<*>, encryption: Provider<*>, keys: Provider<*>, scope: Provider<*>,
        classId: Int,
    ) : MergedFactory(classId, context, store, config, encryption, keys, scope) {
        override fun invoke(): Any = DefaultBiometricAuthenticatorManager(*deps())
    }
}
