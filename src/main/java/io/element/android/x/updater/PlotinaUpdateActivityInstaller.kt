/*
 * Checks a downloaded APK against the expected update size and checksum off the main thread, then
 * reports a mismatch, asks for install permission, or hands the file to the platform installer.
 * Installation streams the APK into a PackageInstaller session on the IO dispatcher within the
 * activity's lifecycle scope, and the outcome is passed to handleInstallResult on the main thread.
 */
package io.element.android.x.updater

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import androidx.lifecycle.coroutineScope
import cc.plotina.x.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun PlotinaUpdateActivity.verifyAndInstall(apkFile: File, info: UpdateInfo) {
    uiState = UpdaterUiState.Verifying
    val verified = withContext(Dispatchers.IO) { verifyDownload(apkFile, info) }
    if (!verified) {
        Timber.tag("PlotinaUpdate").w("checksum or size mismatch for %s", apkFile.name)
        // The rejected file is deleted before advanceAfterFailure runs.
        apkFile.delete()
        advanceAfterFailure(R.string.plotina_update_error_mismatch)
    } else if (!mayInstallPackages()) {
        uiState = UpdaterUiState.NeedPermission
    } else {
        launchInstaller(info, apkFile)
    }
}

private fun PlotinaUpdateActivity.launchInstaller(info: UpdateInfo, apkFile: File) {
    lifecycle.coroutineScope.launch(Dispatchers.IO) {
        val result = installPackage(info, apkFile)
        withContext(Dispatchers.Main) { handleInstallResult(result) }
    }
}

/**
 * runCatching turns any exception from creating, writing or committing the session into a failed
 * Result for handleInstallResult.
 */
private suspend fun PlotinaUpdateActivity.installPackage(info: UpdateInfo, apkFile: File) = runCatching {
    val installer = packageManager.packageInstaller
    val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
        setSize(info.size)
        setAppPackageName(packageName)
    }
    val sessionId = installer.createSession(params)
    installer.openSession(sessionId).use { session ->
        try {
            session.openWrite("base.apk", 0, info.size).use { out ->
                // 64 KiB copy buffer
                apkFile.inputStream().use { input -> input.copyTo(out, 65536) }
                session.fsync(out)
            }
        } catch (e: Exception) {
            // A session that could not be written is abandoned, so its staged data goes too.
            session.abandon()
            throw e
        }
        // On API 31 and later the PendingIntent is made mutable so the installer can add its
        // status extras when it reopens the activity.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        // Using sessionId as the request code keeps each session's PendingIntent distinct.
        val pendingIntent = PendingIntent.getActivity(
            this,
            sessionId,
            Intent(this, PlotinaUpdateActivity::class.java).putExtra("plotina_install_result", true),
            flags,
        )
        // The installer reports back by reopening this activity with "plotina_install_result" set.
        session.commit(pendingIntent.intentSender)
    }
}
