/*
 * The factory of the per-session stores of seen invites.
 */
package io.element.android.features.invite.impl

class DefaultSeenInvitesStoreFactory(vararg val dependencies: Any?)
