/*
 * The room details node, which draws the screen its presenter gives, with its holder whose
 * providers the node factories read, and the room details extension it is handed (none here).
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.services.analytics.api.AnalyticsService

class NoopRoomDetailsExtension

class RoomDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: RoomDetailsPresenter.Factory,
    val room: BaseRoom,
    val analyticsService: AnalyticsService,
    val leaveRoomRenderer: InternalLeaveRoomRenderer,
    val roomDetailsExtension: NoopRoomDetailsExtension,
) : Node(buildContext, plugins) {
    private val presenter = presenterFactory.create(room)

    @Composable
    override fun View(modifier: Modifier) = RoomDetailsViewKt.RoomDetailsView(presenter.present())

    /** The providers the node factories read this node's dependencies from. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val leaveRoomRenderer: Provider<*>,
    )
}
