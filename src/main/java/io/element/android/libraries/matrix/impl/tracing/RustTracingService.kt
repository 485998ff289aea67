/*
 * The tracing service, with the build metadata it is built from.
 */
package io.element.android.libraries.matrix.impl.tracing

import io.element.android.libraries.core.meta.BuildMeta

class RustTracingService(val buildMeta: BuildMeta)
