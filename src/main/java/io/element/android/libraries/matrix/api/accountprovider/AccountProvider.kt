/*
 * The provider of the account to sign in to; a generic one is any homeserver.
 */
package io.element.android.libraries.matrix.api.accountprovider

sealed interface AccountProvider {
    data object Generic : AccountProvider
}
