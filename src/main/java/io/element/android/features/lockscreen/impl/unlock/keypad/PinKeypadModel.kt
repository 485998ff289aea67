/*
 * A key of the PIN keypad.
 */
package io.element.android.features.lockscreen.impl.unlock.keypad

class PinKeypadModel
