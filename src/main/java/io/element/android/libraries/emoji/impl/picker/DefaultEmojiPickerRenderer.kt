/*
 * Renders the emoji picker.
 */
package io.element.android.libraries.emoji.impl.picker

class DefaultEmojiPickerRenderer
