/*
 * The call screens: the ongoing call and the incoming call, with what the graph injects into them,
 * and the call screen presenter's assisted factory.
 */
package io.element.android.features.call.impl.ui

import androidx.activity.ComponentActivity
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import kotlinx.coroutines.CoroutineScope
import org.maplibre.compose.map.MapStyleState

/**
 * Every field is lateinit, so reading one before it has been assigned throws
 * UninitializedPropertyAccessException; the activity itself assigns none of them.
 */
class ElementCallActivity : ComponentActivity() {
    lateinit var presenterFactory: CallScreenPresenter.Factory
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var pictureInPicturePresenter: PictureInPicturePresenter
    lateinit var buildMeta: BuildMeta
    lateinit var audioFocus: DefaultAudioFocus
    /**
     * Typed as Any, so a caller must cast before using it.
     */
    lateinit var consoleMessageLogger: Any
}

/**
 * Shares the preferences, feature flag, enterprise and build metadata fields with the ongoing
 * call's activity, but also takes the active call manager and the app's scope.
 */
class IncomingCallActivity : ComponentActivity() {
    lateinit var elementCallEntryPoint: DefaultElementCallEntryPoint
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var buildMeta: BuildMeta
    /**
     * The app's scope, not the activity's lifecycle, so work started in it is not tied to this
     * activity.
     */
    lateinit var appCoroutineScope: CoroutineScope
}

class CallScreenPresenter {
    interface Factory {
        /**
         * Impl adds no members, so it only carries the delegate factory it is given.
         */
        class Impl(@JvmField val delegateFactory: MapStyleState) : Factory
    }
}
