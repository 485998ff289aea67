/*
 * The SDK's client builder provider, and its metadata with the metadata's Metro factory type as
 * the Java factories name it.
 */
package io.element.android.libraries.matrix.impl

import dev.zacsweers.metro.internal.Factory

class RustClientBuilderProvider

class RustSdkMetadata {
    interface MetroFactory : Factory<Any?>
}
