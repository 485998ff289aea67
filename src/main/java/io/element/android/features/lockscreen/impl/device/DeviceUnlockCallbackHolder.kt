/*
 * Holds the callback of the device's unlock prompt.
 */
package io.element.android.features.lockscreen.impl.device

class DeviceUnlockCallbackHolder
