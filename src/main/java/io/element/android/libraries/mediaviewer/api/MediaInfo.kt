/*
 * What the media viewer knows of a file.
 */
package io.element.android.libraries.mediaviewer.api

data class MediaInfo(val filename: String)
