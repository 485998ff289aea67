/*
 * The connection to the classic app.
 */
package io.element.android.features.login.impl.classic

class DefaultElementClassicConnection(vararg val dependencies: Any?)
