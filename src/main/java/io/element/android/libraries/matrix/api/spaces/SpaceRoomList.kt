/*
 * A list of a space's rooms.
 */
package io.element.android.libraries.matrix.api.spaces

interface SpaceRoomList
