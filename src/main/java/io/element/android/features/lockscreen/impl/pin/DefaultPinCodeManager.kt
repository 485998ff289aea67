/*
 * The PIN code manager, as the factories hand it on.
 */
package io.element.android.features.lockscreen.impl.pin

class DefaultPinCodeManager(vararg val dependencies: Any?)
