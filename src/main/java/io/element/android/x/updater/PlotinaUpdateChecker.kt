/*
 * Looks for an update on the install's channel and opens the update screen with the manifest it
 * found, which the screen shows without fetching it again.
 */
package io.element.android.x.updater

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class PlotinaUpdateChecker(private val context: Context) {
    /**
     * A [manual] check opens the screen whatever it found (with no manifest, the screen checks
     * again and shows why); an automatic one only when the manifest offers an update.
     */
    fun check(manual: Boolean) {
        MainScope().launch {
            val result = PlotinaUpdate.check(context, PlotinaUpdate.manifestUrls(context, null))
            val info = (result as? ManifestResult.Found)?.hit?.info
            if (manual || (info != null && PlotinaUpdate.isUpdateAvailable(context, info))) {
                context.startActivity(
                    Intent(context, PlotinaUpdateActivity::class.java)
                        .putExtra("plotina_update_manifest", info?.let { Json.encodeToString(UpdateInfo.serializer(), it) }),
                )
            }
        }
    }
}
