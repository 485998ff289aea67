/*
 * The system's clock.
 */
package io.element.android.services.toolbox.impl.systemclock

import io.element.android.services.toolbox.api.systemclock.SystemClock

/**
 * Implements the SystemClock interface, which declares no members; this class adds none.
 */
class DefaultSystemClock : SystemClock
