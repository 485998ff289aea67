/*
 * The app's theme around a screen, given the user's preferences, the feature flags, the semantic
 * colours for light and dark, and the build's metadata. Nothing is drawn, so no colour is applied:
 * the theme composes its content.
 */
package io.element.android.libraries.designsystem.theme

import androidx.compose.runtime.Composable
import io.element.android.compound.theme.SemanticColors
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore

@Suppress("UNUSED_PARAMETER")
@Composable
fun ElementThemeApp(
    appPreferencesStore: DefaultAppPreferencesStore,
    featureFlagService: DefaultFeatureFlagService,
    lightColors: SemanticColors,
    darkColors: SemanticColors,
    buildMeta: BuildMeta,
    content: @Composable () -> Unit,
) = content()
