/*
 * What the call reports about the user's own media at one moment.
 */
package io.element.android.call.api

class ElementCallSnapshot(val isMicrophoneMuted: Boolean)
