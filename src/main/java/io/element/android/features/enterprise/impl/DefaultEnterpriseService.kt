/*
 * The enterprise services of the app and of a session, as the factories hand them on. This build
 * brands nothing, so every session gets the default colours.
 */
package io.element.android.features.enterprise.impl

import io.element.android.compound.colors.SemanticColorsLightDark
import io.element.android.libraries.matrix.api.core.SessionId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DefaultEnterpriseService(vararg val dependencies: Any?) {
    @Suppress("UNUSED_PARAMETER")
    fun semanticColorsFlow(sessionId: SessionId? = null): Flow<SemanticColorsLightDark> = flowOf(SemanticColorsLightDark.default)
}

class DefaultSessionEnterpriseService
