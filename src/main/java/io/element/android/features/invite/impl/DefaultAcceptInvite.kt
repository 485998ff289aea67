/*
 * Accepting an invite, and its merged Metro factory, which builds it from the providers it was
 * handed.
 */
package io.element.android.features.invite.impl

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory

class DefaultAcceptInvite(vararg val dependencies: Any?) {
    class MetroFactory private constructor(classId: Int, vararg dependencies: Provider<*>) :
        MergedFactory(classId, *dependencies) {
        constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>, classId: Int) :
            this(classId, first, second, third, fourth)

        constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>) :
            this(0, first, second, third, fourth)

        override fun invoke(): Any = DefaultAcceptInvite(*deps())
    }
}
