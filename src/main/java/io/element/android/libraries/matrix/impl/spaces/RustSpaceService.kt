/*
 * The space service.
 */
package io.element.android.libraries.matrix.impl.spaces

class RustSpaceService
