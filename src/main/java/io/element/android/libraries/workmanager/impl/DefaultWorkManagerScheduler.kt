/*
 * Schedules the app's work requests with the work manager.
 */
package io.element.android.libraries.workmanager.impl

class DefaultWorkManagerScheduler(val workManager: Any, val sessionObserver: Any)
