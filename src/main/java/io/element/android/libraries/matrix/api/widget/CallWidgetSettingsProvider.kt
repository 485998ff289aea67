/*
 * Provides the call widget's settings.
 */
package io.element.android.libraries.matrix.api.widget

interface CallWidgetSettingsProvider
