/*
 * The logout use case, as the share entry point's factory builds it.
 */
package io.element.android.features.logout.impl

class DefaultLogoutUseCase
