/*
 * The UnifiedPush provider: its messaging receiver, with what the graph injects into it, the
 * resolver of the push gateway, the store, the unregistration and the throttler of removed
 * gateways.
 */
package io.element.android.libraries.pushproviders.unifiedpush

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import coil3.ComponentRegistry
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import kotlinx.coroutines.CoroutineScope
import okhttp3.Dispatcher
import okhttp3.FormBody

/**
 * Declares the UnifiedPush receiver, whose lateinit fields are filled by injection after the
 * system creates it, and the gateway resolver, unregistration, store and removed-gateway throttler
 * it works with. Reading any of the receiver's fields before injection throws
 * UninitializedPropertyAccessException. The resolver is built from an API factory and dispatchers,
 * the store from a context and shared preferences, and the throttler from a coroutine scope.
 */
class VectorUnifiedPushMessagingReceiver : BroadcastReceiver() {
    lateinit var pushParser: WidgetMessageSerializer
    lateinit var pushHandler: DefaultPushHandler
    lateinit var unifiedPushStore: SharedPreferencesUnifiedPushStore
    lateinit var unifiedPushGatewayResolver: DefaultUnifiedPushGatewayResolver
    lateinit var unifiedPushGatewayUrlResolver: FormBody.Builder
    lateinit var newGatewayHandler: Dispatcher
    lateinit var removedGatewayHandler: ComponentRegistry.Builder
    lateinit var endpointRegistrationHandler: EndpointRegistrationHandler
    lateinit var fetchPushForegroundServiceManager: FetchPushForegroundServiceManager
    lateinit var coroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) = Unit
}

/**
 * NoMatrixGatewayResp is an object, so every answer of that kind is the same instance and can be
 * matched by equality as well as with is.
 */
class DefaultUnifiedPushGatewayResolver(val pushGatewayApiFactory: Any, val dispatchers: Any) {
    /** The gateway answered, but is no Matrix gateway. */
    object NoMatrixGatewayResp
}

/**
 * The vararg takes any count of dependencies of any type, nulls included; nothing here checks
 * them.
 */
class DefaultUnregisterUnifiedPushUseCase(vararg val dependencies: Any?)

class SharedPreferencesUnifiedPushStore(val context: Context, val sharedPreferences: SharedPreferences)

/**
 * The scope is the only thing it is built from, so it must be available from the graph before the
 * throttler is.
 */
class UnifiedPushRemovedGatewayThrottler(val appCoroutineScope: CoroutineScope)
