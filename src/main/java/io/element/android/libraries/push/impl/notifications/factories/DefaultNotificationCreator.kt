/*
 * Creates notifications.
 */
package io.element.android.libraries.push.impl.notifications.factories

/**
 * Keeps the values it is built with, in order, unchecked.
 */
class DefaultNotificationCreator(vararg val dependencies: Any?)
