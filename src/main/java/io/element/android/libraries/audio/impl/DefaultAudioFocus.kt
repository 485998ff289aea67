/*
 * The audio focus of the application, and its factory, which the app's shrunk build merged with
 * those of the toast helper, the locale change observer and the preferences data store factory:
 * each is built from the application context.
 */
package io.element.android.libraries.audio.impl

import android.content.Context
import dev.zacsweers.metro.Provider
import io.element.android.libraries.androidutils.toast.AndroidToastHelper
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

class DefaultAudioFocus(val context: Context) {
    class MetroFactory(context: Provider<*>, classId: Int) : MergedFactory(classId, context) {
        override fun invoke(): Any {
            val context = dep<Context>(0)
            return when (classId) {
                1 -> AndroidToastHelper(context)
                2 -> DefaultLocaleChangeObserver(context)
                29 -> DefaultPreferencesDataStoreFactory(context)
                else -> DefaultAudioFocus(context)
            }
        }
    }
}
