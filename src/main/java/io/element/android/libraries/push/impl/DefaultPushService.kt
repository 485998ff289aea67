/*
 * The push service, the pusher subscriber, and the push service's factory, which the app's shrunk
 * build merged with those of the notification drawer manager, the notification result processor
 * and the notifiable event resolver: the form it is built with picks which of them it builds.
 */
package io.element.android.libraries.push.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest

/**
 * Instances keep their dependencies as given; the MetroFactory below builds them under classId 2.
 */
class DefaultPushService(vararg val dependencies: Any?) {
    /**
     * The private constructor takes classId first and passes the providers on to MergedFactory in
     * order; each public form fixes the classId, so the constructor overload chosen decides what
     * invoke builds.
     */
    class MetroFactory private constructor(classId: Int, vararg dependencies: Provider<*>) :
        MergedFactory(classId, *dependencies) {
        /**
         * Form 0: nine providers, the first typed as IgnoredUsersTest.MetroFactory; invoke then
         * builds a DefaultNotificationDrawerManager from all of them.
         */
        constructor(
            displayer: IgnoredUsersTest.MetroFactory, renderer: Provider<*>, navigationState: Provider<*>, scope: Provider<*>,
            sessionCache: Provider<*>, imageLoaders: Provider<*>, activeNotifications: Provider<*>, lockScreen: Provider<*>,
            sessionObserver: Provider<*>,
        ) : this(0, displayer, renderer, navigationState, scope, sessionCache, imageLoaders, activeNotifications, lockScreen, sessionObserver)

        /**
         * Form 1, led by a DefaultAcceptInvite.MetroFactory, yields a
         * DefaultNotificationResultProcessor.
         */
        constructor(
            pushHistory: DefaultAcceptInvite.MetroFactory, batteryOptimization: Provider<*>, fallback: Provider<*>,
            userPushStores: Provider<*>, notificationFactory: Provider<*>, eventReceived: Provider<*>, callEntryPoint: Provider<*>,
            channels: Provider<*>, scope: Provider<*>,
        ) : this(1, pushHistory, batteryOptimization, fallback, userPushStores, notificationFactory, eventReceived, callEntryPoint, channels, scope)

        /**
         * Form 2 leads with DefaultTestPush.MetroFactory and takes a SetFactory third; it yields
         * the DefaultPushService itself.
         */
        constructor(
            gateways: DefaultTestPush.MetroFactory, userPushStores: Provider<*>, pushProviders: SetFactory<*>, userPushStore: Provider<*>,
            sessionObserver: Provider<*>, secretStore: Provider<*>, pushDataStore: Provider<*>, batteryOptimization: Provider<*>,
            notificationCleaner: Provider<*>,
        ) : this(2, gateways, userPushStores, pushProviders, userPushStore, sessionObserver, secretStore, pushDataStore, batteryOptimization, notificationCleaner)

        /**
         * Form 3 also leads with DefaultTestPush.MetroFactory and also has nine parameters, so the
         * third one's type, InstanceFactory here against SetFactory in form 2, is what separates
         * the two overloads.
         */
        constructor(
            strings: DefaultTestPush.MetroFactory, sessionCache: Provider<*>, mediaRepos: InstanceFactory<*>, context: Provider<*>,
            permalinkParser: Provider<*>, callResolver: Provider<*>, fallback: Provider<*>, featureFlags: Provider<*>, sessionStore: Provider<*>,
        ) : this(3, strings, sessionCache, mediaRepos, context, permalinkParser, callResolver, fallback, featureFlags, sessionStore)

        /**
         * Dispatch is on the classId fixed by the constructor form; any value other than 0, 1 or
         * 2, which here can only be 3, builds the resolver.
         */
        override fun invoke(): Any = when (classId) {
            0 -> DefaultNotificationDrawerManager(*deps())
            1 -> DefaultNotificationResultProcessor(*deps())
            2 -> DefaultPushService(*deps())
            else -> DefaultNotifiableEventResolver(*deps())
        }
    }
}

/**
 * Keeps its dependencies as given; nothing in this factory builds it.
 */
class DefaultPusherSubscriber(vararg val dependencies: Any?)
