/*
 * The date formatters' bindings: the one factory class of the clock, the locale and the time zone,
 * whose instance picks which of the three it provides.
 */
package io.element.android.libraries.dateformatter.impl.di

import io.element.android.libraries.architecture.MergedFactory
import java.util.Locale
import java.util.TimeZone
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

object DateFormatterBindingContainer {
    class ProvidesClockMetroFactory private constructor(classId: Int) : MergedFactory(classId) {
        @OptIn(ExperimentalTime::class)
        override fun invoke(): Any = when (classId) {
            0 -> Clock.System
            1 -> Locale.getDefault()
            else -> TimeZone.getDefault()
        }

        companion object {
            @JvmField val INSTANCE = ProvidesClockMetroFactory(0)
            @JvmField val `INSTANCE$1` = ProvidesClockMetroFactory(1)
            @JvmField val `INSTANCE$2` = ProvidesClockMetroFactory(2)
        }
    }
}
