/*
 * The QR code login graph as the app graph creates it: the node factories of the login flow and
 * its one login manager.
 */
package io.element.android.features.login.impl.di

import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.libraries.architecture.NodeFactoriesBindings

interface QrCodeLoginBindings {
    fun qrCodeLoginManager(): DefaultQrCodeLoginManager
}

interface QrCodeLoginGraph : NodeFactoriesBindings
