/*
 * The lock screen's configuration, as the root presenter is built from it, and the lock screen's
 * entry point.
 */
package io.element.android.features.lockscreen.impl

class LockScreenConfig

class DefaultLockScreenEntryPoint
