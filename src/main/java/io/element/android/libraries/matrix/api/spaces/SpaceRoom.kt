/*
 * A room of a space.
 */
package io.element.android.libraries.matrix.api.spaces

class SpaceRoom
