/*
 * Builds Retrofit instances; the push gateway API factory is built from it. Its merged Metro
 * factory: classId picks the binding it builds from the providers it was handed.
 */
package io.element.android.libraries.network

import dev.zacsweers.metro.Provider
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.matrixmedia.impl.DefaultImageLoaderHolder
import okhttp3.OkHttpClient

class RetrofitFactory(vararg val dependencies: Any?) {
    /** Merged by the app's shrunk build with the factories of the bindings its classIds build. */
    class MetroFactory(first: Provider<*>, second: Provider<*>, classId: Int) : MergedFactory(classId, first, second) {
        override fun invoke(): Any = when (classId) {
            8 -> MigrationPresenter(dep(0), dep(1))
            15 -> DefaultImageLoaderHolder(*deps())
            16 -> OkHttpClient(*deps())
            else -> RetrofitFactory(*deps())
        }
    }
}
