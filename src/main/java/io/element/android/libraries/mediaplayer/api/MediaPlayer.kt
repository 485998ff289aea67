/*
 * The media player.
 */
package io.element.android.libraries.mediaplayer.api

interface MediaPlayer
