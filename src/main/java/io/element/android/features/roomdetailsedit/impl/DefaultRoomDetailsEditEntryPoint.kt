/*
 * The room details editing entry point.
 */
package io.element.android.features.roomdetailsedit.impl

class DefaultRoomDetailsEditEntryPoint
