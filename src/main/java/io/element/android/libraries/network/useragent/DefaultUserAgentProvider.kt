/*
 * Provides the user agent, from the build metadata and the SDK metadata.
 */
package io.element.android.libraries.network.useragent

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.RustSdkMetadata

class DefaultUserAgentProvider(val buildMeta: BuildMeta, val sdkMetadata: RustSdkMetadata)
