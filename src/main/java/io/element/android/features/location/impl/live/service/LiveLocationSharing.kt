/*
 * The live location sharing service, with what the graph injects into it, and its coordinator.
 */
package io.element.android.features.location.impl.live.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.compose.ui.autofill.PlatformAutofillManagerImpl
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import kotlinx.coroutines.CoroutineScope

/**
 * Declares a live location sharing service that refuses binding and gets its collaborators through
 * late-set fields, plus a coordinator that keeps whatever dependencies it is built with.
 */
class LiveLocationSharingCoordinator(vararg val dependencies: Any?)

class LiveLocationSharingService : Service() {
    /**
     * All five lateinit fields must be set before their first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coordinator: LiveLocationSharingCoordinator
    lateinit var notificationCreator: PlatformAutofillManagerImpl
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var appForegroundStateService: DefaultAppForegroundStateService
    lateinit var appCoroutineScope: CoroutineScope

    /**
     * A null binder means clients cannot bind, so the service can only be started.
     */
    override fun onBind(intent: Intent): IBinder? = null
}
