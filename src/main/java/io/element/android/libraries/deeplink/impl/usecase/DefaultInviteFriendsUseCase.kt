/*
 * Invites friends to the app.
 */
package io.element.android.libraries.deeplink.impl.usecase

class DefaultInviteFriendsUseCase
