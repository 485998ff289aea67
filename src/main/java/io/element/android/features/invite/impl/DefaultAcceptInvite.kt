/*
 * Accepting an invite, and its merged Metro factory type as the node factories cast to it.
 */
package io.element.android.features.invite.impl

import dev.zacsweers.metro.internal.Factory

class DefaultAcceptInvite {
    interface MetroFactory : Factory<Any?>
}
