/*
 * The entry point for changing room members' roles (its name misspelt as the factories spell it).
 */
package io.element.android.features.rolesandpermissions.impl.roles

class DefaultChangeRoomMemberRolesEntyPoint
