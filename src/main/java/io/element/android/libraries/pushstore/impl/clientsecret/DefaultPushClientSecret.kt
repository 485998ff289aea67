/*
 * The secret that identifies the app's pusher to the push gateway, per session.
 */
package io.element.android.libraries.pushstore.impl.clientsecret

class DefaultPushClientSecret(vararg val dependencies: Any?)
