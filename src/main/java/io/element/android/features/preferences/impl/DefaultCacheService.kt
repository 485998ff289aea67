/*
 * The cache service, and its factory, which the app's shrunk build merged with that of the
 * preferences entry point.
 */
package io.element.android.features.preferences.impl

import io.element.android.libraries.architecture.MergedFactory

class DefaultCacheService {
    class MetroFactory(classId: Int) : MergedFactory(classId) {
        override fun invoke(): Any = if (classId == 0) DefaultCacheService() else DefaultPreferencesEntryPoint()
    }
}
