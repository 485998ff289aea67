/*
 * Holds the active rooms.
 */
package io.element.android.services.appnavstate.impl

class DefaultActiveRoomsHolder
