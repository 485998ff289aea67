/*
 * Shows the updates screen inside the same theme as the main app. The chosen update channel is
 * read from the private "plotina-updater" shared preferences and written back whenever the user
 * switches it. onCreate must assign appBindings before setContent, because UpdatesTheme reads it
 * during the first composition. The check action runs a manual PlotinaUpdateChecker, and dismiss
 * finishes the activity.
 */
package io.element.android.x.updater

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import io.element.android.compound.colors.SemanticColorsLightDark
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.designsystem.theme.ElementThemeApp
import io.element.android.x.di.AppGraph

/**
 * Schermata degli aggiornamenti (canale, versione corrente, controllo e chiusura),
 * mostrata con lo stesso tema dell'app.
 */
class PlotinaUpdatesActivity : ComponentActivity() {
    /**
     * Set in onCreate before any composition. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appBindings: AppGraph.Impl

    @Composable
    fun UpdatesTheme(content: @Composable () -> Unit) {
        // The flow is remembered, so recompositions reuse it instead of requesting a new one. The
        // next line shows SemanticColorsLightDark.default until the flow emits.
        val colorsFlow = remember { appBindings.enterpriseService().semanticColorsFlow(sessionId = null) }
        val colors by colorsFlow.collectAsState(SemanticColorsLightDark.default)
        ElementThemeApp(
            appPreferencesStore = appBindings.preferencesStore(),
            featureFlagService = appBindings.featureFlagService(),
            lightColors = colors.light,
            darkColors = colors.dark,
            buildMeta = appBindings.buildMeta(),
            content = content,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // This has to run before setContent, because UpdatesTheme dereferences appBindings during
        // the first composition.
        appBindings = bindings<AppGraph.Impl>()
        setContent {
            UpdatesTheme {
                val ctx = this@PlotinaUpdatesActivity
                // Only the stored string "dev" selects DEV. A missing key or any other value falls
                // back to STABLE. The preference is read once and then kept in remembered state.
                var channel by remember {
                    val prefs = ctx.getSharedPreferences("plotina-updater", Context.MODE_PRIVATE)
                    mutableStateOf(
                        if (prefs.getString("update_channel", null) == "dev") {
                            PlotinaUpdate.UpdateChannel.DEV
                        } else {
                            PlotinaUpdate.UpdateChannel.STABLE
                        },
                    )
                }
                PlotinaUpdatesScreen(
                    channel = channel,
                    currentVersion = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName.orEmpty(),
                    onDismiss = remember(ctx) { ctx::finish },
                    onCheck = remember(ctx) { { PlotinaUpdateChecker(ctx).check(manual = true) } },
                    onChannelChange = remember(ctx) {
                        {
                            // The state is updated first, so the screen reflects the new channel
                            // at once. The saved value is the lowercased enum name, so DEV is
                            // stored as "dev", which is exactly what the read above accepts.
                            // apply() writes asynchronously.
                            channel = it
                            ctx.getSharedPreferences("plotina-updater", Context.MODE_PRIVATE)
                                .edit()
                                .putString("update_channel", it.name.lowercase())
                                .apply()
                        }
                    },
                )
            }
        }
    }
}
