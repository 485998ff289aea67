/*
 * Raw audio bytes with sample rate, channel count and per-channel sample count.
 */
package org.gallarel.rtc

data class FfiAudioFrame(
  var data: ByteArray,
  var sampleRate: UInt,
  var numChannels: UInt,
  var samplesPerChannel: UInt,
) {
  companion object
}
