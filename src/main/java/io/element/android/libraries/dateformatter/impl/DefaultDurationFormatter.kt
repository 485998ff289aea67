/*
 * Formats durations in the device's locale.
 */
package io.element.android.libraries.dateformatter.impl

class DefaultDurationFormatter(val localeChangeObserver: Any, val locale: Any)
