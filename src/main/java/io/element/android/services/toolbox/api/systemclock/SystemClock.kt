/*
 * The system clock.
 */
package io.element.android.services.toolbox.api.systemclock

interface SystemClock
