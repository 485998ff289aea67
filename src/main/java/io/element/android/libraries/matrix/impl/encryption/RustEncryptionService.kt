/*
 * The encryption service, as the factories hand it on.
 */
package io.element.android.libraries.matrix.impl.encryption

class RustEncryptionService
