/*
 * The mxc tools, and their merged Metro factory: classId, or the form it is built with, picks the
 * binding it builds.
 */
package io.element.android.libraries.matrix.impl.mxc

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler

class DefaultMxcTools {
    /** Merged by the app's shrunk build with the factories of the bindings its classIds build. */
    class MetroFactory private constructor(classId: Int, vararg dependencies: Provider<*>) :
        MergedFactory(classId, *dependencies) {
        constructor(classId: Int) : this(classId, *arrayOf<Provider<*>>())

        /** The permalink parser's form, over the factory of what it parses with. */
        constructor(parser: MetroFactory) : this(PERMALINK_PARSER, parser)

        override fun invoke(): Any = when (classId) {
            PERMALINK_PARSER -> DefaultPermalinkParser(dep(0))
            1 -> KeyStoreSecretKeyRepository()
            24 -> DefaultOAuthActionFlow()
            26 -> DiagnosticPushHandler()
            27 -> NotificationClickHandler()
            28 -> EndpointRegistrationHandler()
            else -> DefaultMxcTools()
        }
    }
}

/** The id of the factory's fixed form, which takes no classId. */
private const val PERMALINK_PARSER = -1
