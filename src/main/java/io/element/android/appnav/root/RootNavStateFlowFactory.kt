/*
 * The root navigation state flow factory, and its merged Metro factory: classId picks the binding
 * it builds from the providers it was handed.
 */
package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory

class RootNavStateFlowFactory(vararg val dependencies: Any?) {
    class MetroFactory(first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>, fifth: Provider<*>, classId: Int) :
        MergedFactory(classId, first, second, third, fourth, fifth) {
        override fun invoke(): Any = RootNavStateFlowFactory(*deps())
    }
}
