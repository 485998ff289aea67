/*
 * Logs the app's HTTP traffic at the level the app preferences set.
 */
package io.element.android.libraries.network.interceptors

class DynamicHttpLoggingInterceptor(val appPreferencesStore: Any, val loggingInterceptor: Any)
