/*
 * The session verification service, as the factories hand it on.
 */
package io.element.android.libraries.matrix.impl.verification

class RustSessionVerificationService
