/*
 * The PIN unlock screen, with what the graph injects into it.
 */
package io.element.android.features.lockscreen.impl.unlock.activity

import androidx.activity.ComponentActivity
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore

/**
 * An activity for unlocking by PIN whose six collaborators arrive through late-initialised fields,
 * so all of them must be set before the activity reads any.
 */
class PinUnlockActivity : ComponentActivity() {
    /**
     * Typed as the Factory interface, unlike the nodes that take Factory.Impl, so any
     * implementation can be assigned here.
     */
    lateinit var presenterFactory: PinUnlockPresenter.Factory
    lateinit var lockScreenService: DefaultLockScreenService
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    lateinit var enterpriseService: DefaultEnterpriseService
    lateinit var buildMeta: BuildMeta
}
