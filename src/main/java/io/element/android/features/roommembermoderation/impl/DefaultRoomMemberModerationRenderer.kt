/*
 * Renders room member moderation.
 */
package io.element.android.features.roommembermoderation.impl

class DefaultRoomMemberModerationRenderer
