/*
 * The app's analytics, as the screens are handed it.
 */
package io.element.android.services.analytics.api

interface AnalyticsService
