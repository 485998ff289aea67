/*
 * The update screen and the update settings screen, run with manifests and an APK served from
 * 127.0.0.1; the test plays the phone's download manager (as the start does) and package installer.
 */
package io.element.android.x.updater

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.sun.net.httpserver.HttpServer
import host.Phone
import host.Start
import java.net.InetSocketAddress
import java.net.ProxySelector
import java.net.ServerSocket
import java.security.MessageDigest
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PlotinaUpdateActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Gets a free port and releases it at once, so each serve() call can start a server on the
     * same, already known port and the URLs stay valid across restarts.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private val url = "http://127.0.0.1:$port"
    private var server: HttpServer? = null
    /**
     * The APK body is three ASCII bytes, which matches "size":3 in the manifest and shows as 0.0
     * MB in the offer.
     */
    private val apk = "apk"
    private lateinit var activity: ActivityController<out Activity>
    /**
     * Looked up on each read, so after open() it points at the newest activity's ComposeView.
     */
    private val screen get() = activity.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

    /**
     * By default the sha256 is the hex SHA-256 of the APK body, so the download checks out; any
     * other value, like "00", makes it fail the check. Each manifest points at /x.apk on this
     * server.
     */
    private fun manifest(code: Int, name: String, sha: String = MessageDigest.getInstance("SHA-256").digest(apk.toByteArray()).toHexString()) =
        """{"versionCode":$code,"versionName":"$name","apkUrl":"$url/x.apk","sha256":"$sha","size":3}"""

    /**
     * The lines of an update offer for the given version.
     */
    private fun offer(version: String) = arrayOf("Update available", "Version $version", "0.0 MB", "[Update]", "[Later]")

    /**
     * Starts a server on the fixed port and answers each given path, plus /x.apk, with status 200
     * and the body. The JDK server answers 404 for any path with no context.
     */
    private fun serve(vararg files: Pair<String, String>) {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { start() }
        for ((path, body) in listOf(*files, "/x.apk" to apk)) server!!.createContext(path) { exchange ->
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
    }

    /**
     * Installs Start.LocalOnly as the process-wide proxy selector, which stop() resets to null,
     * then builds the activity with the pairs as string extras and runs it through setup().
     */
    private fun open(activityClass: Class<out Activity>, vararg extras: Pair<String, String>) {
        ProxySelector.setDefault(Start.LocalOnly)
        val intent = Intent(app, activityClass).apply { extras.forEach { putExtra(it.first, it.second) } }
        activity = Robolectric.buildActivity(activityClass, intent).setup()
    }

    /**
     * Polls up to 300 times: each round advances the main looper 100 ms and sleeps 10 ms of real
     * time so the server and background threads can make progress. It returns early once done()
     * holds and never fails by itself; the caller asserts afterwards.
     */
    private fun settle(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The screen below its app bar. */
    private fun shows(vararg lines: String) {
        // The first two lines are the app bar, "[Close]" and "App update", as the first test
        // checks.
        settle { screen.lines.drop(2) == lines.toList() }
        assertEquals(lines.toList(), screen.lines.drop(2))
    }

    @After
    fun stop() {
        // The server is absent if the test never served anything.
        server?.stop(0)
        ProxySelector.setDefault(null)
    }

    @Test
    fun `an update is offered, asked the install permission for, downloaded, checked and installed`() {
        // Version code 20 is above the app's own 10, so an update is offered.
        serve("/m.json" to manifest(20, "2.0.0"))
        open(PlotinaUpdateActivity::class.java, "plotina_manifest_url" to "$url/m.json")
        shows(*offer("2.0.0"))
        assertEquals(listOf("[Close]", "App update"), screen.lines.take(2))
        // Install permission is refused before Update is pressed, so the permission prompt is
        // shown instead of a download.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        screen.press("Update")
        shows("Allow this app to install apps to update it.", "[Open settings]", "[Later]")
        screen.press("Open settings")
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Pausing and resuming makes the screen check the permission again; now granted, it starts
        // the download at progress 0.
        activity.pause().resume()
        shows("Downloading the update", "0", "[Cancel download]")
        // Completes the pending download; the APK matches its hash, so installing starts.
        Phone.finishDownloads(app)
        shows("Installing…")
        // Hands the intent the activity started back to it as a new intent, with the installer
        // status set to success.
        activity.newIntent(shadowOf(app).nextStartedActivity.putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS))
        shows("The update is installed.", "[Close]")
    }

    @Test
    fun `a cancel goes back to the offer, and a download that does not match moves on to the next source`() {
        serve("/m.json" to manifest(21, "2.1.0"))
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        // Both an inline manifest (2.0.0, hash "00") and a URL (2.1.0) are given; the first offer
        // is 2.0.0, so the inline one is tried first.
        open(PlotinaUpdateActivity::class.java, "plotina_update_manifest" to manifest(20, "2.0.0", "00"), "plotina_manifest_url" to "$url/m.json")
        shows(*offer("2.0.0"))
        screen.press("Update")
        // Cancelling mid-download returns to the same offer, not to the next source.
        screen.press("Cancel download")
        shows(*offer("2.0.0"))
        screen.press("Update")
        // The APK does not match "00", so the screen moves on to the next source and offers 2.1.0,
        // whose hash matches.
        Phone.finishDownloads(app)
        shows(*offer("2.1.0"))
        screen.press("Update")
        Phone.finishDownloads(app)
        shows("Installing…")
    }

    @Test
    fun `a check shows up to date, the dev note on stable, no manifest, or a network error and its retry`() {
        // Code 10 equals the app's own, so the check reports it is up to date.
        serve("/m.json" to manifest(10, "1.0.0"))
        open(PlotinaUpdateActivity::class.java, "plotina_manifest_url" to "$url/m.json")
        shows("Version 1.0.0 is up to date.", "[OK]")
        // Renames the installed version to a dev build; the same stable manifest now gives the
        // development-build note instead.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0-dev.2"
        open(PlotinaUpdateActivity::class.java, "plotina_manifest_url" to "$url/m.json")
        shows("Version 1.0.0-dev.2 is a development build; the stable channel has nothing newer.", "[OK]")
        // No context is registered for this path, so the server answers 404: no update
        // information.
        open(PlotinaUpdateActivity::class.java, "plotina_manifest_url" to "$url/none.json")
        shows("No update information was found.", "[Retry]", "[Close]")
        // With the server stopped, nothing answers at all, which shows as a network error, not a
        // missing manifest.
        server!!.stop(0)
        open(PlotinaUpdateActivity::class.java, "plotina_manifest_url" to "$url/m.json")
        shows("The update server could not be reached.", "[Retry]", "[Close]")
        // The server is back but serves no manifest, so Retry fetches again from the same URL and
        // now gets a 404.
        serve()
        screen.press("Retry")
        shows("No update information was found.", "[Retry]", "[Close]")
        server!!.stop(0)
        // Serving a real manifest again; a second Retry finds it and offers 2.0.0.
        serve("/m.json" to manifest(20, "2.0.0"))
        screen.press("Retry")
        shows(*offer("2.0.0"))
    }

    @Test
    fun `the settings switch and keep the channel, check now and close`() {
        open(PlotinaUpdatesActivity::class.java)
        // With nothing stored, Stable is marked with * as the current channel.
        shows("Installed version 1.0.0", "Update channel", "[Stable *]", "[Development]", "[Check for updates]")
        screen.press("Development")
        // Reopening shows that the choice was kept, not just redrawn.
        open(PlotinaUpdatesActivity::class.java)
        shows("Installed version 1.0.0", "Update channel", "[Stable]", "[Development *]", "[Check for updates]")
        screen.press("Check for updates")
        // Waits until an activity has been started, then checks that it is the update screen.
        settle { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(PlotinaUpdateActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        screen.press("Back")
        assertTrue(activity.get().isFinishing)
    }
}
