/*
 * The network monitor of the application, in the app's scope.
 */
package io.element.android.features.networkmonitor.impl

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class DefaultNetworkMonitor(val context: Context, val appCoroutineScope: CoroutineScope)
