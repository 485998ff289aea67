/*
 * Wires the application object and the Firebase messaging service to their collaborators by
 * assigning their properties, because neither instance is built through a constructor here. Each
 * dependency arrives as a Provider and is resolved only when an inject overload runs, so creating
 * Impl does no work by itself. A caller passes an already-created instance to the matching inject
 * overload, which must run before that instance reads any of the properties it sets.
 */
package io.element.android.x.di

import dev.zacsweers.metro.Provider
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.libraries.pushproviders.firebase.FirebaseNewInstallationIdHandler
import io.element.android.libraries.pushproviders.firebase.NotificationBasedPushParser
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingService
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope

/**
 * Exposes the node factory bindings, which Impl also implements alongside the providers its inject
 * overloads draw from.
 */
interface AppGraph : NodeFactoriesBindings {
    /**
     * Injects the application and the Firebase messaging service with their dependencies.
     */
    @Deprecated("internal intermediate generated class, to override AppGraph.Impl")
    class Impl(
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>,
        private val rustSdkMetadataProvider: Provider<RustSdkMetadata>,
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>,
        internal val defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>,
        private val defaultPushHandlerProvider: Provider<DefaultPushHandler>,
        private val defaultPusherSubscriberProvider: Provider<DefaultPusherSubscriber>,
        private val defaultFirebaseGatewayProvider: Provider<DefaultFirebaseGatewayProvider>,
        private val sharedPreferencesFirebaseStoreProvider: Provider<SharedPreferencesFirebaseStore>,
    ) : NodeFactoriesBindings {
        fun inject(application: ElementXApplication) {
            application.sdkMetadata = RustSdkMetadata()
        }

        /**
         * Each provider is invoked once per call, so the service receives whatever instances those
         * providers return at that moment. Six of the resolved values go into one new
         * FirebaseNewInstallationIdHandler.
         */
        fun inject(service: VectorFirebaseMessagingService) {
            val pusherSubscriber = defaultPusherSubscriberProvider.invoke()
            val sessionStore = databaseSessionStoreProvider.invoke()
            val userPushStoreFactory = defaultUserPushStoreFactoryProvider.invoke()
            // The session cache is held through its MatrixClientProvider type, which is the type
            // the handler receives.
            val matrixClientProvider: MatrixClientProvider = matrixSessionCacheProvider.invoke()
            val firebaseStore = sharedPreferencesFirebaseStoreProvider.invoke()
            val firebaseGatewayProvider = defaultFirebaseGatewayProvider.invoke()
            // The constructor arguments are positional: subscriber, session store, push store
            // factory, client provider, Firebase store, then gateway provider.
            service.firebaseNewInstallationIdHandler = FirebaseNewInstallationIdHandler(pusherSubscriber, sessionStore, userPushStoreFactory, matrixClientProvider, firebaseStore, firebaseGatewayProvider)
            // The parser is created here with no arguments instead of coming from a provider.
            service.pushParser = NotificationBasedPushParser()
            service.pushHandler = defaultPushHandlerProvider.invoke()
            service.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.invoke()
            // The service receives the shared application scope, so any coroutine it starts in
            // that scope is governed by that scope and not by one made for the service.
            service.coroutineScope = providesAppCoroutineScopeProvider.invoke()
        }
    }
}
