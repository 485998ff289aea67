/*
 * The call services: the active call's manager, the current call, and the widget message
 * serializer.
 */
package io.element.android.features.call.impl.utils

class DefaultActiveCallManager(vararg val dependencies: Any?)

class DefaultCurrentCallService

class WidgetMessageSerializer(val json: Any, val form: Int)
