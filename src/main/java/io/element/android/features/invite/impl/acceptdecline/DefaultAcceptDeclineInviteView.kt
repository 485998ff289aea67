/*
 * The view that accepts or declines an invite.
 */
package io.element.android.features.invite.impl.acceptdecline

class DefaultAcceptDeclineInviteView
