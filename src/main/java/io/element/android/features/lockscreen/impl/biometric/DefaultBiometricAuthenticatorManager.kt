/*
 * The biometric authenticator manager.
 */
package io.element.android.features.lockscreen.impl.biometric

class DefaultBiometricAuthenticatorManager(vararg val dependencies: Any?)
