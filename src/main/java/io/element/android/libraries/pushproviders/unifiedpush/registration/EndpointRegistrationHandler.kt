/*
 * Handles the registration of a UnifiedPush endpoint.
 */
package io.element.android.libraries.pushproviders.unifiedpush.registration

class EndpointRegistrationHandler
