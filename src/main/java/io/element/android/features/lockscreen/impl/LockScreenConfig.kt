/*
 * The lock screen's configuration, as the root presenter is built from it.
 */
package io.element.android.features.lockscreen.impl

class LockScreenConfig
