/*
 * The incoming session verification: its entry point, and its state machine with the verification
 * service it is built from.
 */
package io.element.android.features.verifysession.impl.incoming

import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService

class DefaultIncomingVerificationEntryPoint

class IncomingVerificationStateMachine(val verificationService: RustSessionVerificationService)
