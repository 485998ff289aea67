/*
 * Holds the selection of authorized spaces.
 */
package io.element.android.features.securityandprivacy.impl.manageauthorizedspaces

class SpaceSelectionStateHolder
