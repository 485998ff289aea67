/*
 * The Firebase gateway provider and session rotation, as the factories build and hand them on.
 */
package io.element.android.libraries.pushproviders.firebase

class DefaultFirebaseGatewayProvider

class DefaultRotateFirebaseSession
