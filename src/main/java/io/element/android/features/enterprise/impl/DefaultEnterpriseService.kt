/*
 * The enterprise service, as the factories hand it on: this build brands nothing, so every
 * session gets the default colours.
 */
package io.element.android.features.enterprise.impl

import io.element.android.compound.colors.SemanticColorsLightDark
import io.element.android.libraries.matrix.api.core.SessionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DefaultEnterpriseService {
    @Suppress("UNUSED_PARAMETER")
    fun semanticColorsFlow(sessionId: SessionId? = null): Flow<SemanticColorsLightDark> = flowOf(SemanticColorsLightDark.default)
}
