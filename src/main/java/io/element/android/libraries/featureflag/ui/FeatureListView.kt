/*
 * The list of feature flags: each shows whether it is on, and a press switches it.
 */
package io.element.android.libraries.featureflag.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R
import io.element.android.libraries.designsystem.theme.components.TextButton

data class FeatureUiModel(val key: String, val title: String, val isEnabled: Boolean)

object FeatureListViewKt {
    /** [onCheckedChange] takes the feature and the state asked for. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun FeatureListView(
        features: List<*>,
        onCheckedChange: Function2<*, *, *>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = features.forEach {
        val feature = it as FeatureUiModel
        val state = stringResource(if (feature.isEnabled) R.string.common_on else R.string.common_off)
        TextButton("${feature.title}: $state") {
            (onCheckedChange as (FeatureUiModel, Boolean) -> Unit)(feature, !feature.isEnabled)
        }
    }
}
