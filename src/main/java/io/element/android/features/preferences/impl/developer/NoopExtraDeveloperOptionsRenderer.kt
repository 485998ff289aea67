/*
 * Renders no extra developer options.
 */
package io.element.android.features.preferences.impl.developer

class NoopExtraDeveloperOptionsRenderer
