/*
 * The toast helper, as the factories hand it on.
 */
package io.element.android.libraries.androidutils.toast

class AndroidToastHelper(vararg val dependencies: Any?)
