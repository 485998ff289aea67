/*
 * The OAuth redirect URL provider, and its merged Metro factory type as the Java factories cast to
 * it.
 */
package io.element.android.x.oidc

import dev.zacsweers.metro.internal.Factory

class DefaultOAuthRedirectUrlProvider {
    interface MetroFactory : Factory<Any?>
}
