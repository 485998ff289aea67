/*
 * The clipboard helper, as the factories hand it on.
 */
package io.element.android.libraries.androidutils.clipboard

class AndroidClipboardHelper(vararg val dependencies: Any?)
