/*
 * Holds the image loader of each session.
 */
package io.element.android.libraries.matrixmedia.impl

class DefaultImageLoaderHolder(vararg val dependencies: Any?)
