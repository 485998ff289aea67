/*
 * An item of the media gallery's list.
 */
package io.element.android.libraries.mediaviewer.impl.model

sealed interface MediaItem {
    /** Where more items load when it comes into view. */
    data class LoadingIndicator(val id: String) : MediaItem
}
