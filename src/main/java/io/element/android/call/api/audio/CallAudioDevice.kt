/*
 * An audio output of a call and its kind.
 */
package io.element.android.call.api.audio

enum class CallAudioDeviceType { EARPIECE, SPEAKER }

data class CallAudioDevice(val type: CallAudioDeviceType)
