/*
 * A location shared by one user.
 */
package io.element.android.features.location.impl.show

import io.element.android.libraries.matrix.api.core.UserId

data class LocationShareItem(val userId: UserId)
