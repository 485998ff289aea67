/*
 * The manager of a login by QR code, over the Matrix authentication service.
 */
package io.element.android.features.login.impl.qrcode

class DefaultQrCodeLoginManager(val authenticationService: Any)
