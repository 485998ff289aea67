/*
 * Provides UnifiedPush's push configuration.
 */
package io.element.android.libraries.pushproviders.unifiedpush

class DefaultUnifiedPushPushConfigProvider
