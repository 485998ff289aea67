/*
 * Publishes the rooms with notifications as conversation shortcuts.
 */
package io.element.android.libraries.push.impl.notifications.conversations

class DefaultNotificationConversationService(vararg val dependencies: Any?)
