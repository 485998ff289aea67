/*
 * The logout flow's entry point, and its factory, which the app's shrunk build merged with those of
 * the current call service, the device unlock callback holder and whether this is an enterprise
 * build (it is not).
 */
package io.element.android.features.logout.impl

import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.libraries.architecture.MergedFactory

class DefaultLogoutEntryPoint {
    class MetroFactory(classId: Int) : MergedFactory(classId) {
        override fun invoke(): Any = when (classId) {
            4 -> DefaultCurrentCallService()
            8 -> false
            22 -> DeviceUnlockCallbackHolder()
            else -> DefaultLogoutEntryPoint()
        }
    }
}
