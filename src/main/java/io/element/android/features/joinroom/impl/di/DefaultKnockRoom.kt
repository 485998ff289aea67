/*
 * Knocking on a room, and its merged Metro factory: classId picks the binding it builds from the
 * application context.
 */
package io.element.android.features.joinroom.impl.di

import dev.zacsweers.metro.Provider
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.share.impl.DefaultShareIntentHandler
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.architecture.MergedFactory

class DefaultKnockRoom(vararg val dependencies: Any?) {
    /** Merged by the app's shrunk build with the factories of the bindings built from the application context. */
    class MetroFactory(context: Provider<*>, classId: Int) : MergedFactory(classId, context) {
        override fun invoke(): Any = when (classId) {
            19 -> DefaultRageShake(dep(0))
            20 -> DefaultScreenshotHolder(dep(0))
            23 -> DefaultShareIntentHandler(dep(0))
            25 -> AndroidClipboardHelper(*deps())
            28 -> DefaultDateTimeObserver(dep(0))
            else -> DefaultKnockRoom(*deps())
        }
    }
}
