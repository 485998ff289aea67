/*
 * Tells whether the app is in the foreground.
 */
package io.element.android.services.appnavstate.impl

import android.content.Context

class DefaultAppForegroundStateService(val context: Context)
