/*
 * One build offered by an update manifest: its version, the APK's address, checksum and size, and
 * release notes. fromJson reads the manifest's JSON object; the dev build number comes from the
 * version name, so the manifest does not repeat it.
 */
package io.element.android.x.updater

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Manifest format: `{"versionCode":123,"versionName":"1.2.3-dev.4","apkUrl":"https://…/x.apk",
 * "sha256":"<hex>","size":12345678,"notes":"…"}`; notes may be left out.
 */
@Serializable
data class UpdateInfo(
    val versionCode: Long,
    val versionName: String,
    val apkUrl: String,
    val sha256: String,
    val size: Long,
    val notes: String = "",
) {
    val devBuild: Int get() = PlotinaUpdate.devBuildOf(versionName)

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** The manifest in [body], or null when it is not one. */
        @Suppress("UNUSED_PARAMETER")
        fun fromJson(context: Context, body: String): UpdateInfo? =
            runCatching { json.decodeFromString(serializer(), body) }.getOrNull()
    }
}
