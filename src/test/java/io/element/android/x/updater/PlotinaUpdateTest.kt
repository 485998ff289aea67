/*
 * The update channel and the manifest sources it gives, the dev build number, the update rule
 * against the app's own versionCode 10 and versionName 1.0.0, and manifests fetched from a server
 * on 127.0.0.1, the first usable one winning across sources; the walk that retries after a
 * failed install.
 */
package io.element.android.x.updater

import android.app.Activity
import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlotinaUpdateTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the OS pick a free port; serve() builds URLs from the port actually bound. Only
     * the tests that fetch start the server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /**
     * The manifest carries an unknown "extra" field, which parsing must ignore; sha256 "ab" and
     * size 3 come back as is.
     */
    private fun manifest(versionCode: Long, versionName: String) =
        """{"versionCode":$versionCode,"versionName":"$versionName","apkUrl":"http://127.0.0.1/x.apk",""" +
            """"sha256":"ab","size":3,"extra":true}"""

    /**
     * Registers a handler that answers with the given status and body, and returns the full URL
     * for the path.
     */
    private fun serve(path: String, status: Int, body: String): String {
        server.createContext(path) { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        return "http://127.0.0.1:${server.address.port}$path"
    }

    /**
     * Stores the channel string as given; commit() writes synchronously, so the next read sees it.
     */
    private fun setChannel(value: String) {
        context.getSharedPreferences("plotina-updater", Context.MODE_PRIVATE).edit().putString("update_channel", value).commit()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun `the channel picks the manifest sources, a base URL first and no source twice`() {
        // With nothing stored, the channel is stable.
        assertEquals(PlotinaUpdate.UpdateChannel.STABLE, PlotinaUpdate.channel(context))
        // A blank base URL is ignored, leaving only the single built-in stable source.
        assertEquals(listOf("https://updates.example/dl/update-x.json"), PlotinaUpdate.manifestUrls(context, " "))
        setChannel("DEV")
        // The stored value is matched by case: "DEV" is not recognised and falls back to stable;
        // only "dev" selects the dev channel.
        assertEquals(PlotinaUpdate.UpdateChannel.STABLE, PlotinaUpdate.channel(context))
        setChannel("dev")
        assertEquals(PlotinaUpdate.UpdateChannel.DEV, PlotinaUpdate.channel(context))
        // The given base URL comes first, then the built-in dev source; it is not listed twice.
        val urls = PlotinaUpdate.manifestUrls(context, "https://github.com/example-org/clients/releases/download/dev-latest/update-x-dev.json")
        assertEquals(
            listOf(
                "https://github.com/example-org/clients/releases/download/dev-latest/update-x-dev.json",
                "https://updates.example/dl/dev/x/update-x-dev.json",
            ),
            urls,
        )
    }

    @Test
    fun `the dev build number is one to three digits ending the version name`() {
        // "-dev.12" gives 12; four digits, text after the digits, or no dev part all give 0.
        assertEquals(12, PlotinaUpdate.devBuildOf("1.2-dev.12"))
        assertEquals(0, PlotinaUpdate.devBuildOf("1.2-dev.1234"))
        assertEquals(0, PlotinaUpdate.devBuildOf("1.2-dev.3-fix"))
        assertEquals(0, PlotinaUpdate.devBuildOf("1.2"))
    }

    @Test
    fun `an update is a higher major, or a higher dev build within the major`() {
        fun available(code: Long, name: String) =
            PlotinaUpdate.isUpdateAvailable(context, UpdateInfo.fromJson(context, manifest(code, name))!!)
        // Major 2 is above the app's major 1, so this is an update.
        assertTrue(available(20, "2.0.0"))
        // Code 19 is above 10, but the same major with no dev build is not an update, so the code
        // alone does not decide.
        assertFalse(available(19, "1.0.9"))
        // Same code and major, but dev build 1 is above the app's 0, so this is an update.
        assertTrue(available(10, "1.0.0-dev.1"))
        // A lower major is never an update, whatever its dev build.
        assertFalse(available(9, "0.9.0-dev.5"))
    }

    @Test
    fun `a manifest is fetched, and any failure gives none`() {
        server.start()
        // The extra field is ignored and the dev build, 3, is taken from the version name.
        val info = PlotinaUpdate.fetch(context, serve("/ok.json", 200, manifest(20, "2.0.0-dev.3")))!!
        assertEquals(UpdateInfo(20, "2.0.0-dev.3", "http://127.0.0.1/x.apk", "ab", 3), info)
        assertEquals(3, info.devBuild)
        // A 404 gives null even though the body is a valid manifest.
        assertNull(PlotinaUpdate.fetch(context, serve("/gone.json", 404, manifest(20, "2.0.0"))))
        // A manifest missing its other fields gives null.
        assertNull(PlotinaUpdate.fetch(context, serve("/bad.json", 200, """{"versionCode":20}""")))
        // A URL on port 1, where no server is expected to answer; the connection failure gives
        // null instead of throwing.
        assertNull(PlotinaUpdate.fetch(context, "http://127.0.0.1:1/closed.json"))
    }

    @Test
    fun `the first usable manifest wins after failed and unusable sources`() {
        server.start()
        // Sources in order: one with nothing listening, a 404, an older version, then two updates.
        val urls = listOf(
            "http://127.0.0.1:1/closed.json",
            serve("/gone.json", 404, ""),
            serve("/old.json", 200, manifest(9, "0.9.0")),
            serve("/new.json", 200, manifest(20, "2.0.0")),
            serve("/newer.json", 200, manifest(30, "3.0.0")),
        )
        val usable = { info: UpdateInfo -> PlotinaUpdate.isUpdateAvailable(context, info) }
        val fetcher = { url: String -> PlotinaUpdate.fetch(context, url) }
        // From index 0 the walk skips the failure, the 404 and the old manifest, and stops at the
        // first update, index 3.
        val hit = PlotinaUpdate.firstManifest(urls, 0, usable, fetcher)!!
        assertEquals(3, hit.sourceIndex)
        assertEquals(urls[3], hit.sourceUrl)
        // Restarting just after the hit reaches the next update, code 30.
        assertEquals(30L, PlotinaUpdate.firstManifest(urls, hit.sourceIndex + 1, usable, fetcher)!!.info.versionCode)
        // Starting past the last source gives null.
        assertNull(PlotinaUpdate.firstManifest(urls, urls.size, usable, fetcher))
    }

    @Test
    fun `after a failed install only an update is usable, and a finishing activity stops the walk`() = runBlocking {
        server.start()
        // A source with a version below the app's, then one with 2.0.0.
        val urls = listOf(serve("/old.json", 200, manifest(9, "0.9.0")), serve("/new.json", 200, manifest(20, "2.0.0")))
        val failed = UpdateInfo.fromJson(context, manifest(20, "2.0.0"))
        // After the 2.0.0 install failed, the walk from 0 skips the old manifest and returns 2.0.0
        // at index 1.
        assertEquals(1, (PlotinaUpdate.retryNextSource(context, urls, 0, failed) as ManifestResult.Found).hit.sourceIndex)
        // A start index past the end gives NoManifest.
        assertEquals(ManifestResult.NoManifest, PlotinaUpdate.retryNextSource(context, urls, 2, failed))
        // The activity is finished before the check begins.
        val finishing = Robolectric.buildActivity(Activity::class.java).get().apply { finish() }
        // The check on a finishing activity returns Aborted, not a manifest.
        assertEquals(ManifestResult.Aborted, PlotinaUpdate.check(finishing, urls))
    }
}
