/*
 * The room member details presenter factory that the room member bindings provide, under the name
 * of the anonymous class the build gave it, with what it is built from.
 */
package io.element.android.features.roomdetails.impl.di

import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import org.jsoup.safety.Cleaner

class `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`(
    val room: JoinedRustRoom,
    val encryptionService: RustEncryptionService,
    val clipboardHelper: AndroidClipboardHelper,
    val cleaner: Cleaner?,
)
