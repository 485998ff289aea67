/*
 * Picks the update manifest sources for this install and decides whether a manifest offers a newer
 * build than the installed app. manifestUrls combines an optional base URL with the channel's
 * fixed URLs, and the channel comes from a private preferences file read on every call.
 * firstManifest walks those URLs from a start index, using a caller-supplied fetcher and usability
 * check, and reports which source answered. isUpdateAvailable then compares the chosen UpdateInfo
 * with the installed package's version code and version name.
 * check and retryNextSource walk the sources for a manifest off the main thread, telling sources
 * that could not be reached from sources that gave none; verifyApkSha256 checks a download.
 */
package io.element.android.x.updater

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.webkit.internal.ApiHelperForP
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Plotina client-side updater logic. */
object PlotinaUpdate {

    /** Stable vs. dev builds track different update manifests. */
    enum class UpdateChannel { STABLE, DEV }

    private const val PREFS = "plotina-updater"
    private const val KEY_CHANNEL = "update_channel"

    /** Dev-channel manifest sources, in priority order. */
    private val DEV_MANIFEST_URLS = listOf(
        "https://updates.example/dl/dev/x/update-x-dev.json",
        "https://github.com/example-org/clients/releases/download/dev-latest/update-x-dev.json",
    )

    /**
     * Any stored value other than exactly "dev", including a missing key, yields STABLE.
     */
    fun channel(context: Context): UpdateChannel =
        when (context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CHANNEL, null)) {
            "dev" -> UpdateChannel.DEV
            else -> UpdateChannel.STABLE
        }

    /** The manifest sources for the install's channel, deduped, in priority order. */
    fun manifestUrls(context: Context, baseUrl: String?): List<String> {
        // A null or blank baseUrl is dropped, so it leads the list only when actually set.
        val urls = listOfNotNull(
            baseUrl?.takeIf { it.isNotBlank() },
            *(when (channel(context)) {
                UpdateChannel.STABLE -> listOf("https://updates.example/dl/update-x.json")
                UpdateChannel.DEV -> DEV_MANIFEST_URLS
            }).toTypedArray(),
        )
        // LinkedHashSet keeps the first occurrence, so a baseUrl equal to a channel URL stays
        // first and its later copy disappears.
        return LinkedHashSet(urls).toList()
    }

    /** Dev build number from a versionName ending in "-dev.N"; 0 when there is no such suffix. */
    fun devBuildOf(versionName: String): Int {
        // The suffix must end the string and have one to three digits: "1.2-dev.12" gives 12,
        // while "1.2-dev.1234" does not match and gives 0.
        val match = Regex("-dev\\.([0-9]{1,3})$").find(versionName) ?: return 0
        return match.groupValues[1].toIntOrNull() ?: 0
    }

    /**
     * Two-step update detection: the major (versionCode / 10) compares numerically, and
     * within one major the dev build number decides.
     */
    fun isUpdateAvailable(context: Context, info: UpdateInfo): Boolean {
        // Example: versionCode 123 gives major 12.
        val manifestMajor = info.versionCode / 10
        val manifestDev = info.devBuild
        val installedVersionCode = installedLongVersionCode(context)
        val installedMajor = installedVersionCode / 10
        val installedDev = devBuildOf(installedVersionName(context))
        // Trace: manifest 123 with dev 4 against installed 125 with dev 2 gives equal majors 12,
        // and 4 > 2 means true. A manifest major of 11 against 12 is always false, whatever the
        // dev builds are.
        return manifestMajor > installedMajor ||
            (manifestMajor >= installedMajor && manifestDev > installedDev)
    }

    private fun installedLongVersionCode(context: Context): Long {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // API 28 and later expose the long version code, while older releases only have the int
        // field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ApiHelperForP.getLongVersionCode(packageInfo)
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }
    }

    /**
     * A missing versionName becomes "", which devBuildOf maps to 0.
     */
    private fun installedVersionName(context: Context): String =
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** Raw manifest fetch: null on any failure or non-200 response. */
    fun fetch(context: Context, urlStr: String): UpdateInfo? = runCatching {
        val conn = (URL(urlStr).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            connectTimeout = 10_000
            readTimeout = 15_000
            // Timeouts are in milliseconds.
            instanceFollowRedirects = true
        }
        try {
            if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                Timber.tag("PlotinaUpdate").d("manifest HTTP %s for %s", conn.responseCode, urlStr)
                // runCatching is inline, so this returns from fetch itself, and the finally block
                // still disconnects.
                return null
            }
            val body = conn.inputStream.bufferedReader().use { it.readText() }
            // Parse exceptions are caught by runCatching, logged below, and turned into null.
            UpdateInfo.fromJson(context, body)
        } finally {
            conn.disconnect()
        }
    }.onFailure {
        Timber.tag("PlotinaUpdate").w(it, "manifest fetch failed")
    }.getOrNull()

    /** A usable manifest plus the source it came from. */
    data class ManifestHit(val info: UpdateInfo, val sourceIndex: Int, val sourceUrl: String)

    /**
     * First *usable* manifest, scanning sources from [startIndex]. A reachable but unusable
     * manifest is skipped exactly like an unreachable one, so the next source still gets a chance.
     */
    fun firstManifest(
        urls: List<String>,
        startIndex: Int,
        isUsable: (UpdateInfo) -> Boolean,
        fetcher: (String) -> UpdateInfo?,
    ): ManifestHit? {
        // An empty list or a startIndex at or past the end returns null without fetching. The
        // returned sourceIndex lets a caller resume from the following source.
        for (i in startIndex until urls.size) {
            val sourceUrl = urls[i]
            val info = fetcher(sourceUrl)
            if (info == null) {
                Timber.tag("PlotinaUpdate").i("no usable manifest from %s, trying the next source", sourceUrl)
                continue
            }
            if (!isUsable(info)) {
                Timber.tag("PlotinaUpdate").i("manifest from %s is not usable for this install, trying the next source", sourceUrl)
                continue
            }
            Timber.tag("PlotinaUpdate").i("manifest from %s", sourceUrl)
            return ManifestHit(info, i, sourceUrl)
        }
        // Reached only when every remaining source was unreachable or unusable.
        return null
    }

    /** The first manifest any source gives. */
    suspend fun check(context: Context, urls: List<String>): ManifestResult = retryNextSource(context, urls, 0, null)

    /**
     * The first usable manifest from the source at [startIndex] on; after [failed] could not be
     * installed, only one that offers an update is usable. With none: NetworkError when no source
     * could be reached, else NoManifest; Aborted when [context] is an activity that is finishing,
     * which stops the walk.
     */
    suspend fun retryNextSource(context: Context, urls: List<String>, startIndex: Int, failed: UpdateInfo?): ManifestResult =
        withContext(Dispatchers.IO) {
            val finishing = { (context as? Activity)?.isFinishing == true }
            var unreachable = 0
            val hit = firstManifest(urls, startIndex, { failed == null || isUpdateAvailable(context, it) }) { url ->
                if (finishing()) {
                    null
                } else {
                    try {
                        read(context, url)
                    } catch (e: IOException) {
                        unreachable++
                        null
                    }
                }
            }
            when {
                hit != null -> ManifestResult.Found(hit)
                finishing() -> ManifestResult.Aborted
                unreachable > 0 && unreachable == urls.size - startIndex -> ManifestResult.NetworkError
                else -> ManifestResult.NoManifest
            }
        }

    /** The manifest at [url], or null when the source answers without one; IOException when it can't be reached. */
    private fun read(context: Context, url: String): UpdateInfo? {
        val conn = URL(url).openConnection() as HttpURLConnection
        conn.connectTimeout = 10_000
        conn.readTimeout = 15_000
        try {
            if (conn.responseCode != HttpURLConnection.HTTP_OK) return null
            return UpdateInfo.fromJson(context, conn.inputStream.bufferedReader().use { it.readText() })
        } finally {
            conn.disconnect()
        }
    }

    /** Whether [file]'s SHA-256 is [sha256], in hex of either case. */
    fun verifyApkSha256(file: File, sha256: String): Boolean {
        val digest = MessageDigest.getInstance("SHA-256")
        file.forEachBlock { buffer, read -> digest.update(buffer, 0, read) }
        return digest.digest().joinToString("") { "%02x".format(it) }.equals(sha256, ignoreCase = true)
    }
}

/** Whether the downloaded [file] has the size and SHA-256 that [info] gives. */
internal fun verifyDownload(file: File, info: UpdateInfo): Boolean =
    file.length() == info.size && PlotinaUpdate.verifyApkSha256(file, info.sha256)
