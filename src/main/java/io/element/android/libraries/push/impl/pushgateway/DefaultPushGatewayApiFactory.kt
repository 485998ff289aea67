/*
 * The push gateway API factory, a class the app's shrunk build merged others into: classId tells
 * which, with the Retrofit factory it is built from.
 */
package io.element.android.libraries.push.impl.pushgateway

import io.element.android.libraries.network.RetrofitFactory

class DefaultPushGatewayApiFactory(val retrofitFactory: RetrofitFactory, val classId: Int)
