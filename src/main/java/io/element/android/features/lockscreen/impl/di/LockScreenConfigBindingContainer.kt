/*
 * The binding of the lock screen's configuration.
 */
package io.element.android.features.lockscreen.impl.di

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.LockScreenConfig

/**
 * Binds the lock screen configuration through a stateless factory object.
 */
object LockScreenConfigBindingContainer {
    object ProvidesLockScreenConfigMetroFactory : Factory<LockScreenConfig> {
        /**
         * Builds a new instance on each call and caches nothing, so two callers never share one.
         */
        override fun invoke() = LockScreenConfig()
    }
}
