/*
 * The AES encryption service.
 */
package io.element.android.libraries.cryptography.impl

class AESEncryptionDecryptionService
