/*
 * The first-use flow's entry point, and its factory.
 */
package io.element.android.features.ftue.impl

import io.element.android.libraries.architecture.MergedFactory

class DefaultFtueEntryPoint {
    class MetroFactory(classId: Int) : MergedFactory(classId) {
        override fun invoke(): Any = DefaultFtueEntryPoint()
    }
}
