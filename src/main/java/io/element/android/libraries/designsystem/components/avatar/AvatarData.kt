/*
 * What an avatar shows: whose it is and the name its initial comes from.
 */
package io.element.android.libraries.designsystem.components.avatar

data class AvatarData(val id: String, val name: String?)
