/*
 * The SDK's client builder provider, and its metadata with the metadata's merged Metro factory:
 * classId picks which of the two it builds.
 */
package io.element.android.libraries.matrix.impl

import io.element.android.libraries.architecture.MergedFactory

class RustClientBuilderProvider

class RustSdkMetadata {
    class MetroFactory(classId: Int) : MergedFactory(classId) {
        override fun invoke(): Any = if (classId == 0) RustSdkMetadata() else RustClientBuilderProvider()
    }
}
