/*
 * Provides the emoji base, loaded from the application's assets.
 */
package io.element.android.libraries.emoji.impl

class DefaultEmojibaseProvider(vararg val dependencies: Any?)
