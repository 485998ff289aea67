/*
 * The matrix session cache, which provides the sessions' clients, and its merged Metro factory:
 * classId picks the binding it builds from the providers it was handed.
 */
package io.element.android.appnav.session

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase

class MatrixSessionCache(vararg val dependencies: Any?) : MatrixClientProvider {
    /** Merged by the app's shrunk build with the factories of the bindings its classIds build. */
    class MetroFactory(first: Provider<*>, second: Provider<*>, third: Provider<*>, classId: Int) :
        MergedFactory(classId, first, second, third) {
        override fun invoke(): Any = when (classId) {
            12 -> DefaultEmojibaseProvider(*deps())
            18 -> DefaultUnregisterUnifiedPushUseCase(*deps())
            else -> MatrixSessionCache(*deps())
        }
    }
}
