/*
 * The room list service.
 */
package io.element.android.libraries.matrix.impl.roomlist

class RustRoomListService
