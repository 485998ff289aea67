/*
 * Starts and stops the foreground service that fetches pushed events.
 */
package io.element.android.libraries.push.api.push

interface FetchPushForegroundServiceManager
