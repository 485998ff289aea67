/*
 * Provides the app's strings.
 */
package io.element.android.services.toolbox.impl.strings

class AndroidStringProvider(vararg val dependencies: Any?)
