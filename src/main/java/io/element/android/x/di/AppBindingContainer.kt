/*
 * The app-wide bindings the graph provides itself: the coroutine scope and dispatchers, the
 * build's type and metadata, the directories, resources and shared preferences of the
 * application, and the snackbar dispatcher.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/**
 * Groups the graph's factories for app-wide values: objects for values that need no input, classes
 * for values derived from a Context or other providers. Each class keeps untyped Provider
 * references and casts their results on every invoke, so a provider of the wrong type fails there
 * with ClassCastException rather than when the graph is built. None of these factories caches, so
 * each invoke returns a new scope, dispatcher set, snackbar dispatcher, BuildMeta or lookup.
 */
object AppBindingContainer {
    object ProvidesAppCoroutineScopeMetroFactory : Factory<CoroutineScope> {
        /**
         * MainScope runs on Dispatchers.Main with a SupervisorJob, so one failed child does not
         * cancel the others.
         */
        override fun invoke(): CoroutineScope = MainScope()
    }

    object ProvidesCoroutineDispatchersMetroFactory : Factory<CoroutineDispatchers> {
        override fun invoke() = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Main)
    }

    object ProvidesBuildTypeMetroFactory : Factory<BuildType> {
        override fun invoke() = BuildType.RELEASE
    }

    object ProvidesSnackbarDispatcherMetroFactory : Factory<SnackbarDispatcher> {
        override fun invoke() = SnackbarDispatcher()
    }

    class ProvidesBuildMetaMetroFactory(
        private val context: Provider<*>,
        private val buildType: Provider<*>,
        private val isEnterpriseBuild: Provider<*>,
    ) : Factory<BuildMeta> {
        /**
         * isEnterpriseBuild must yield a Boolean; null or any other value makes the cast throw.
         */
        override fun invoke() = BuildMeta(buildType() as BuildType, isEnterpriseBuild() as Boolean)
    }

    class ProvidesSharedPreferencesMetroFactory(private val context: Provider<*>) : Factory<SharedPreferences> {
        override fun invoke(): SharedPreferences = (context() as Context).let {
            // The file name comes from the package: package a.b gives a.b_preferences, the name
            // Android's default shared preferences use. MODE_PRIVATE keeps the file to this app.
            it.getSharedPreferences("${it.packageName}_preferences", Context.MODE_PRIVATE)
        }
    }

    class ProvidesCacheDirectoryMetroFactory(private val context: Provider<*>) : Factory<File> {
        override fun invoke(): File = (context() as Context).cacheDir
    }

    class ProvidesBaseDirectoryMetroFactory(private val context: Provider<*>) : Factory<File> {
        override fun invoke(): File = (context() as Context).filesDir
    }

    class ProvidesResourcesMetroFactory(private val context: Provider<*>) : Factory<Resources> {
        override fun invoke(): Resources = (context() as Context).resources
    }
}
