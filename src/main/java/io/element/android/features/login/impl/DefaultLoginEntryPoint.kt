/*
 * The login entry point, and its Metro factory.
 */
package io.element.android.features.login.impl

import io.element.android.libraries.architecture.MergedFactory

class DefaultLoginEntryPoint {
    class MetroFactory(classId: Int) : MergedFactory(classId) {
        override fun invoke(): Any = DefaultLoginEntryPoint()
    }
}
