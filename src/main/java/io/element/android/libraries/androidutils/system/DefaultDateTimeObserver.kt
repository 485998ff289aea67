/*
 * Observes changes of the device's date, time and time zone.
 */
package io.element.android.libraries.androidutils.system

import android.content.Context

class DefaultDateTimeObserver(val context: Context)
