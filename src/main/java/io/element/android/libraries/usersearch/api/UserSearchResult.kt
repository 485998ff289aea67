/*
 * A user found by a user search.
 */
package io.element.android.libraries.usersearch.api

import io.element.android.libraries.matrix.api.core.UserId

data class UserSearchResult(val userId: UserId, val displayName: String?)
