/*
 * The bug reporter, as the factories hand it on, and its merged Metro factory type as the node
 * factories cast to it.
 */
package io.element.android.features.rageshake.impl.reporter

import dev.zacsweers.metro.internal.Factory

class DefaultBugReporter {
    interface MetroFactory : Factory<Any?>
}
