/*
 * Where a media file is fetched from.
 */
package io.element.android.libraries.matrix.api.media

data class MediaSource(val url: String)
