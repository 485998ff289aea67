/*
 * A user search's single result, pressed to pick the user.
 */
package io.element.android.features.startchat.impl.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.element.android.libraries.designsystem.theme.components.TextButton
import io.element.android.libraries.usersearch.api.UserSearchResult

/**
 * Shows one search result as a pressable button labelled with the user's display name, or with the
 * raw user id when no display name is set; a press calls onClick.
 */
object UserListViewKt {
    @Suppress("UNUSED_PARAMETER")
    fun SearchSingleUserResultItem(
        searchResult: UserSearchResult,
        onClick: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = TextButton(searchResult.displayName ?: searchResult.userId.value, onClick)
}
