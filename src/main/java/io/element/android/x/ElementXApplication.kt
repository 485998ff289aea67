/*
 * The manifest's application: at start it builds the app's dependency graph from itself and has
 * the graph inject it.
 */
package io.element.android.x

import android.app.Application
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.x.di.AppGraph

class ElementXApplication : Application() {
    lateinit var appGraph: AppGraph.Impl
    lateinit var sdkMetadata: RustSdkMetadata

    override fun onCreate() {
        super.onCreate()
        appGraph = AppGraph.Impl(this)
        appGraph.inject(this)
    }
}
