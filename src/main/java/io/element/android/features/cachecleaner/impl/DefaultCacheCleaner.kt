/*
 * The cache cleaner: it works in the app's scope, with its dispatchers, on the cache directory.
 */
package io.element.android.features.cachecleaner.impl

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import java.io.File
import kotlinx.coroutines.CoroutineScope

class DefaultCacheCleaner(val scope: CoroutineScope, val dispatchers: CoroutineDispatchers, val cacheDir: File)
