/*
 * The bug reporter, and its Metro factory, which builds it from the providers it was handed.
 */
package io.element.android.features.rageshake.impl.reporter

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory

class DefaultBugReporter(vararg val dependencies: Any?) {
    class MetroFactory(vararg dependencies: Provider<*>) : MergedFactory(0, *dependencies) {
        override fun invoke(): Any = DefaultBugReporter(*deps())
    }
}
