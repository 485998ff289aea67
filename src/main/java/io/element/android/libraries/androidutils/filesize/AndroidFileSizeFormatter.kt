/*
 * The file size formatter, as the factories hand it on.
 */
package io.element.android.libraries.androidutils.filesize

class AndroidFileSizeFormatter(vararg val dependencies: Any?)
