/*
 * The ignored users test, and its merged Metro factory: classId, or the form it is built with,
 * picks the binding it builds from the providers it was handed.
 */
package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory

class IgnoredUsersTest(vararg val dependencies: Any?) {
    /** Merged by the app's shrunk build with the factories of the bindings its classIds build. */
    class MetroFactory private constructor(classId: Int, vararg dependencies: Provider<*>) :
        MergedFactory(classId, *dependencies) {
        constructor(context: Provider<*>, dependency: Provider<*>, classId: Int) : this(classId, context, dependency)

        /** Its own form, over the context, the SDK version and a loader of images. */
        constructor(context: Provider<*>, sdkVersion: Provider<*>, loader: Provider<*>) : this(0, context, sdkVersion, loader)

        override fun invoke(): Any = when (classId) {
            4 -> SharedPreferencesUnifiedPushStore(dep(0), dep(1))
            5 -> DefaultUserPushStoreFactory(*deps())
            else -> IgnoredUsersTest(*deps())
        }
    }
}
