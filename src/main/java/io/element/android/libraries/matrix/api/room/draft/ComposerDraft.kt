/*
 * A message being written in a room's composer, saved and loaded by the room.
 */
package io.element.android.libraries.matrix.api.room.draft

interface ComposerDraft
