/*
 * The push test, and its merged Metro factory: classId, or the form it is built with, picks the
 * binding it builds from the providers it was handed.
 */
package io.element.android.libraries.push.impl.test

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import org.maplibre.compose.mlnffi.MlnFfiLock

class DefaultTestPush(vararg val dependencies: Any?) {
    /** Merged by the app's shrunk build with the factories of the bindings its classIds build. */
    class MetroFactory private constructor(classId: Int, vararg dependencies: Provider<*>) :
        MergedFactory(classId, *dependencies) {
        constructor(dependency: Provider<*>, classId: Int) : this(classId, dependency)

        /** The push client secret's form, over its secret generator and its store. */
        constructor(generator: DefaultMxcTools.MetroFactory, store: DefaultOAuthRedirectUrlProvider.MetroFactory) :
            this(PUSH_CLIENT_SECRET, generator, store)

        override fun invoke(): Any = when (classId) {
            PUSH_CLIENT_SECRET -> DefaultPushClientSecret(*deps())
            9 -> setOf(dep<Any?>(0))
            10 -> MlnFfiLock(dep(0))
            14 -> AndroidStringProvider(*deps())
            else -> DefaultTestPush(*deps())
        }
    }
}

/** The id of the factory's fixed form, which takes no classId. */
private const val PUSH_CLIENT_SECRET = -1
