/*
 * The data of an incoming call's notification, handed to whoever answers it.
 */
package io.element.android.features.call.impl.notifications

class CallNotificationData
