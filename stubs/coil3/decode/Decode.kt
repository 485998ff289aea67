/*
 * Stand-in for coil3.decode's ImageSourceKt and DecodeUtils$$ExternalSyntheticBUOutline0, which hold
 * an app-store link and an outlined step of the location lookup.
 */
package coil3.decode

import android.content.Context
import android.content.Intent
import android.net.Uri

object ImageSourceKt {
    /** Opens this app's page in the store. */
    fun openGooglePlay(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

object `DecodeUtils$$ExternalSyntheticBUOutline0` {
    /** Its one caller uses no result and the step's body is not in the slice, so it does nothing. */
    fun `m$1`() = Unit
}
