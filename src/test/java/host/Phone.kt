/*
 * The phone's parts that the start plays for the updater: the download manager fetches each
 * download's URL into its file; the install settings allow the app to install apps; the package
 * installer answers a committed session (Robolectric sends its answer without a status) with
 * success; an activity the app starts is opened, or handed to the open one of its class.
 */
package host

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageInstaller
import android.os.Looper
import android.provider.Settings
import java.io.File
import java.io.IOException
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object Phone {
    /** Fetches every download not yet done into its file; it succeeds or fails as the fetch does. */
    fun finishDownloads(context: Context) {
        val manager = context.getSystemService(DownloadManager::class.java)!!
        manager.query(DownloadManager.Query()).use { row ->
            while (row.moveToNext()) {
                val request = shadowOf(shadowOf(manager).getRequest(row.getLong(row.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))))
                if (request.status == DownloadManager.STATUS_SUCCESSFUL || request.status == DownloadManager.STATUS_FAILED) continue
                request.status = try {
                    File(request.destination.path!!).writeBytes(URL(request.uri.toString()).readBytes())
                    DownloadManager.STATUS_SUCCESSFUL
                } catch (e: IOException) {
                    DownloadManager.STATUS_FAILED
                }
            }
        }
    }

    /** Lets the app work for a second at a time, finishing its downloads, until it starts nothing more. */
    fun settle(app: Application, open: ArrayDeque<ActivityController<out Activity>>) {
        do {
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                finishDownloads(app)
                Thread.sleep(20)
            }
        } while (answer(app, open))
    }

    /** Answers the next activity the app started; false when it started none. */
    private fun answer(app: Application, open: ArrayDeque<ActivityController<out Activity>>): Boolean {
        val started = shadowOf(app).nextStartedActivity ?: return false
        val top = open.last()
        val component = started.component?.className
        when {
            started.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES -> {
                shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
                println("(The install settings now allow this app to install apps.)")
                top.pause().resume()
            }
            component == top.get().javaClass.name -> {
                if (started.hasExtra("plotina_install_result") && !started.hasExtra(PackageInstaller.EXTRA_STATUS)) {
                    started.putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
                }
                top.newIntent(started)
            }
            @Suppress("UNCHECKED_CAST")
            component != null -> open.addLast(Robolectric.buildActivity(Class.forName(component) as Class<Activity>, started).setup())
            else -> println("(Opened $started)")
        }
        return true
    }
}
