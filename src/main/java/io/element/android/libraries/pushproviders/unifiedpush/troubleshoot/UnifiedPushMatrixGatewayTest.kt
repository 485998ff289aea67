/*
 * The UnifiedPush Matrix gateway test, with the user, API factory, dispatchers and push
 * configuration it is built from.
 */
package io.element.android.libraries.pushproviders.unifiedpush.troubleshoot

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushPushConfigProvider

class UnifiedPushMatrixGatewayTest(
    val userId: String,
    val pushGatewayApiFactory: DefaultPushGatewayApiFactory?,
    val dispatchers: CoroutineDispatchers,
    val pushConfigProvider: DefaultUnifiedPushPushConfigProvider,
)
