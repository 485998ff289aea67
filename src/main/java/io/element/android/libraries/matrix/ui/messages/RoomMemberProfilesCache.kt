/*
 * The caches of room member profiles and room names.
 */
package io.element.android.libraries.matrix.ui.messages

class RoomMemberProfilesCache

class RoomNamesCache
