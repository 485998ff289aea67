/*
 * The repository of the secret keys kept in the Android key store.
 */
package io.element.android.libraries.cryptography.impl

class KeyStoreSecretKeyRepository
