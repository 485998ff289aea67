/*
 * The media item presenter factories, with the map they are built from.
 */
package io.element.android.libraries.mediaviewer.impl.gallery.di

class MediaItemPresenterFactories(val factories: Map<*, *>)
