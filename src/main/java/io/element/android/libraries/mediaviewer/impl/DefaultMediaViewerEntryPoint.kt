/*
 * The media viewer entry point.
 */
package io.element.android.libraries.mediaviewer.impl

class DefaultMediaViewerEntryPoint
