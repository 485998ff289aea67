/*
 * The date formatters, with the locale observer, clock, lambda and locale they are built from, and
 * the formatter and observer the factories name.
 */
package io.element.android.libraries.dateformatter.impl

import io.element.android.libraries.dateformatter.impl.di.`DateFormatterBindingContainer$$ExternalSyntheticLambda0`
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class DateFormatters(
    val localeChangeObserver: DefaultLocaleChangeObserver,
    val clock: Clock,
    val lambda: `DateFormatterBindingContainer$$ExternalSyntheticLambda0`,
    val locale: Locale,
)

class DefaultDateFormatter

class DefaultLocaleChangeObserver(vararg val dependencies: Any?)
