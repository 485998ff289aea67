/*
 * The root presenter, a class the app's shrunk build merged several into: it keeps what each of
 * its forms is built from; and its merged Metro factory: classId, or the form it is built with,
 * picks the binding it builds from the providers it was handed.
 */
package io.element.android.appnav.root

import dev.zacsweers.metro.Provider
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.share.impl.SharePresenter
import io.element.android.libraries.architecture.MergedFactory

class RootPresenter(vararg val dependencies: Any?) {
    /** Merged by the app's shrunk build with the factories of the bindings its classIds build. */
    class MetroFactory private constructor(classId: Int, vararg dependencies: Provider<*>) :
        MergedFactory(classId, *dependencies) {
        constructor(
            first: Provider<*>, second: Provider<*>, third: Provider<*>, fourth: Provider<*>, fifth: Provider<*>, classId: Int,
        ) : this(classId, first, second, third, fourth, fifth)

        /** The classic connection's form, over the knock room, the scope, authentication, a client builder and the dispatchers. */
        constructor(knockRoom: Provider<*>, scope: Provider<*>, authentication: Provider<*>, clientBuilder: Provider<*>, dispatchers: Provider<*>) :
            this(CLASSIC_CONNECTION, knockRoom, scope, authentication, clientBuilder, dispatchers)

        override fun invoke(): Any = when (classId) {
            CLASSIC_CONNECTION -> DefaultElementClassicConnection(*deps())
            1 -> DefaultElementCallEntryPoint(*deps())
            6 -> SharePresenter(*deps())
            else -> RootPresenter(*deps())
        }
    }
}

/** The id of the factory's fixed form, which takes no classId. */
private const val CLASSIC_CONNECTION = -1
