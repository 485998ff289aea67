/*
 * The voice message presenter factory, with the analytics, scope and two form builders it is built
 * from.
 */
package io.element.android.libraries.voiceplayer.impl

import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope
import okhttp3.FormBody

class DefaultVoiceMessagePresenterFactory(
    val analyticsService: AnalyticsService,
    val coroutineScope: CoroutineScope,
    val builder: FormBody.Builder?,
    val redirectBuilder: FormBody.Builder?,
)
