/*
 * A filter of the room list.
 */
package io.element.android.features.home.impl.filters

class RoomListFilter
