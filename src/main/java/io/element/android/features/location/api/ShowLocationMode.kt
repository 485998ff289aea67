/*
 * What a location screen shows: one static location, or the live share of one sender.
 */
package io.element.android.features.location.api

import io.element.android.libraries.matrix.api.core.UserId

sealed interface ShowLocationMode {
    data object Static : ShowLocationMode

    data class Live(val senderId: UserId) : ShowLocationMode
}
