/*
 * Runs the in-app update flow for one screen. Each incoming intent either shows a manifest passed
 * in an extra or looks one up through PlotinaUpdate over a chain of URLs. The result becomes an
 * UpdaterUiState, and the APK is then enqueued with DownloadManager and polled until it finishes.
 * The Compose screen only reads uiState and calls back into methods that assign it. pendingInfo,
 * pendingHit and sources remember the last lookup for downloads and source fallback; downloadId,
 * apkFile and pollJob track the single download in flight; installer outcomes return as a new
 * intent flagged plotina_install_result.
 */
package io.element.android.x.updater

import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import cc.plotina.x.R
import io.element.android.compound.colors.SemanticColorsLightDark
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.designsystem.theme.ElementThemeApp
import io.element.android.x.di.AppGraph
import io.element.android.x.updater.PlotinaUpdate.ManifestHit
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Updater screen: checks the update manifest across the configured sources,
 * shows the result (update available, up to date, or an error with an
 * explicit retry) and downloads and installs the APK when the user asks.
 */
class PlotinaUpdateActivity : ComponentActivity() {

    /**
     * Assigned in onCreate; because it is lateinit, any read before that, such as UpdaterTheme
     * composing early, would throw.
     */
    internal lateinit var appBindings: AppGraph.Impl

    /**
     * Each assignment is Compose state and recomposes PlotinaUpdaterScreen. It starts as Checking,
     * so the first frame shows a lookup in progress and the busy guard in handleIntent does not
     * block the first routing. The setter is internal, so code outside this module cannot drive
     * the screen.
     */
    var uiState: UpdaterUiState by mutableStateOf<UpdaterUiState>(UpdaterUiState.Checking)
        internal set
    /**
     * -1 means nothing is enqueued; cancelDownload only asks DownloadManager to remove ids >= 0
     * and resets to -1 afterwards.
     */
    private var downloadId: Long = -1L
    /**
     * The current download target; it is deleted on download failure, cancel and any final install
     * status, and set to null on cancel.
     */
    private var apkFile: File? = null
    /**
     * startDownload cancels the previous job before launching a new one, so two loops never write
     * progress for different ids.
     */
    private var pollJob: Job? = null
    /**
     * The last offered update; onUpdate, the NeedPermission retry, onResume and cancelDownload
     * reuse it instead of fetching again.
     */
    private var pendingInfo: UpdateInfo? = null
    /**
     * Kept for its sourceIndex, so advanceAfterFailure resumes the chain at the source after the
     * one that produced this hit.
     */
    private var pendingHit: ManifestHit? = null
    /**
     * Empty until check() runs; advanceAfterFailure rebuilds the chain from the intent when it is
     * still empty.
     */
    private var sources: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Bindings antes de pintar: el tema lee del graph.
        appBindings = bindings(this, AppGraph.Impl::class.java)
        // This runs before setContent, so the state is already decided or a lookup is running when
        // the screen first composes.
        handleIntent(intent)

        setContent {
            UpdaterTheme {
                PlotinaUpdaterScreen(
                    state = uiState,
                    onAcknowledge = ::finish,
                    // Sin permiso de instalación se pide primero; con él, descarga.
                    onUpdate = {
                        val info = pendingInfo
                        if (info != null) {
                            // Permission is re-tested on every tap, so a grant made in settings
                            // since the last tap goes straight to the download; while pendingInfo
                            // is null the tap does nothing.
                            if (mayInstallPackages()) startDownload(info) else uiState = UpdaterUiState.NeedPermission
                        }
                    },
                    onDoneLater = ::finish,
                    onCancelDownload = ::cancelDownload,
                    onOpenInstallSettings = ::openInstallPermissionSettings,
                    onRetry = ::retry,
                    onActionDone = ::finish,
                )
            }
        }
    }

    /**
     * Tema: el mismo ElementThemeApp que el resto de la app, con los colores
     * del servicio enterprise.
     */
    @Composable
    fun UpdaterTheme(content: @Composable () -> Unit) {
        // remember keeps one flow across recompositions, so collectAsState does not resubscribe on
        // each frame; the default palette shows until the first emission.
        val semanticColors by remember {
            appBindings.enterpriseService().semanticColorsFlow()
        }.collectAsState(initial = SemanticColorsLightDark.default)
        ElementThemeApp(
            appPreferencesStore = appBindings.preferencesStore(),
            featureFlagService = appBindings.featureFlagService(),
            lightColors = semanticColors.light,
            darkColors = semanticColors.dark,
            buildMeta = appBindings.buildMeta(),
            content = content,
        )
    }

    /**
     * Resets to Checking and resolves the URL chain, letting the intent's plotina_manifest_url
     * take part. It stores the chain for later fallback, then maps the result in a lifecycle-bound
     * coroutine that ends with the activity.
     */
    private fun check() {
        uiState = UpdaterUiState.Checking
        val urls = PlotinaUpdate.manifestUrls(this, intent.getStringExtra("plotina_manifest_url"))
        sources = urls
        lifecycleScope.launch {
            when (val result = PlotinaUpdate.check(this@PlotinaUpdateActivity, urls)) {
                is ManifestResult.Found -> showResult(result.hit)
                is ManifestResult.NetworkError -> uiState = UpdaterUiState.Message(
                    getString(R.string.plotina_update_error_network),
                    retry = UpdaterUiState.Retry.Check,
                )
                // Manifest ausente/corrupto en TODOS los mirrors no es "no
                // hay actualización": se ofrece la salida explícita.
                ManifestResult.NoManifest -> uiState = UpdaterUiState.Message(
                    getString(R.string.plotina_update_error_no_manifest),
                    retry = UpdaterUiState.Retry.Check,
                )
                // Renuncia explícita: cerrar sin mostrar nada.
                ManifestResult.Aborted -> finish()
            }
        }
    }

    /**
     * Stores the hit before choosing a state, so a later download or fallback uses this result. An
     * available update wins. Only otherwise is the stable-channel case checked: on STABLE, an
     * installed name for which devBuildOf returns more than 0 gives PassiveStable instead of
     * UpToDate.
     */
    private fun showResult(hit: ManifestHit) {
        val info = hit.info
        pendingHit = hit
        pendingInfo = info
        // versionName may be null; orEmpty passes an empty string to devBuildOf and to the state
        // label.
        val installed = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        uiState = when {
            PlotinaUpdate.isUpdateAvailable(this, info) -> UpdaterUiState.Available(info)
            // En stable con una versión dev instalada: resultado inerte que
            // lo declara, en vez de "Estás al día".
            PlotinaUpdate.channel(this) == PlotinaUpdate.UpdateChannel.STABLE &&
                PlotinaUpdate.devBuildOf(installed) > 0 ->
                UpdaterUiState.PassiveStable(installed)
            else -> UpdaterUiState.UpToDate(installed)
        }
    }

    /**
     * setIntent makes later reads of intent, in check() and advanceAfterFailure, see the new
     * extras rather than the launching ones.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Installer callbacks are routed before the busy guard, since Installing is one of the
        // busy states and would otherwise swallow them.
        if (intent.getBooleanExtra("plotina_install_result", false)) {
            handleInstallResult(intent)
            return
        }
        // Nunca machacar una descarga/instalación en curso con un re-check.
        val busy = uiState is UpdaterUiState.Downloading ||
            uiState == UpdaterUiState.Verifying ||
            uiState == UpdaterUiState.Installing ||
            uiState == UpdaterUiState.NeedPermission
        // Checking, Available, UpToDate, PassiveStable and Message are not busy, so a new trigger
        // replaces them.
        if (busy) return
        // Manifiesto recibido por extra: se muestra su resultado sin volver a
        // buscarlo; si no se puede leer, check normal.
        val manifest = intent.getStringExtra("plotina_update_manifest")
        if (manifest != null) {
            val info = UpdateInfo.fromJson(this, manifest)
            // sourceIndex -1 marks a hit from no source in the chain, and advanceAfterFailure
            // turns it into index 0. An unreadable extra falls back to a normal lookup.
            if (info != null) showResult(ManifestHit(info, sourceIndex = -1, sourceUrl = ""))
            else check()
            return
        }
        // Trigger fresco: el check corre siempre.
        check()
    }

    /**
     * Names the file by versionCode in app-specific external storage; for example, versionCode 42
     * gives plotina-x-42.apk. Any leftover from an earlier attempt is removed first, and
     * runCatching keeps a failed delete from stopping the download.
     */
    private fun startDownload(info: UpdateInfo) {
        val file = File(getExternalFilesDir(null), "plotina-x-${info.versionCode}.apk")
        runCatching { file.delete() }
        val request = DownloadManager.Request(Uri.parse(info.apkUrl))
            .setTitle(getString(R.string.app_name))
            .setDescription(info.notes.ifBlank { info.versionName })
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.fromFile(file))
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        // Without a DownloadManager service, nothing is enqueued and the user gets a download
        // error with Retry.Download.
        val manager = getSystemService(DownloadManager::class.java)
        if (manager == null) {
            uiState = UpdaterUiState.Message(
                getString(R.string.plotina_update_error_download),
                retry = UpdaterUiState.Retry.Download,
            )
            return
        }
        // The id and file are set before polling starts, because pollDownload reads downloadId and
        // apkFile on every pass.
        downloadId = manager.enqueue(request)
        apkFile = file
        uiState = UpdaterUiState.Downloading(0)
        pollJob?.cancel()
        pollJob = lifecycleScope.launch { pollDownload(info) }
    }

    /**
     * Queries DownloadManager for the current id until it succeeds or fails. A missing row, as
     * after remove(), ends in the download error.
     */
    private suspend fun pollDownload(info: UpdateInfo) {
        val manager = getSystemService(DownloadManager::class.java) ?: return
        while (true) {
            val cursor = manager.query(DownloadManager.Query().setFilterById(downloadId))
            if (cursor == null || !cursor.moveToFirst()) {
                cursor?.close()
                uiState = UpdaterUiState.Message(
                    getString(R.string.plotina_update_error_download),
                    retry = UpdaterUiState.Retry.Download,
                )
                return
            }
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val downloaded = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            cursor.close()
            // Every status other than success or failure updates progress as a percentage. For
            // example, 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25. While
            // the total size is unknown (not above 0), progress stays 0.
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    apkFile?.let { verifyAndInstall(it, info) }
                    return
                }
                DownloadManager.STATUS_FAILED -> {
                    // The partial file is removed so the next attempt does not start from it.
                    apkFile?.delete()
                    uiState = UpdaterUiState.Message(
                        getString(R.string.plotina_update_error_download),
                        retry = UpdaterUiState.Retry.Download,
                    )
                    return
                }
                else -> uiState = UpdaterUiState.Downloading(
                    if (total > 0) ((downloaded * 100) / total).toInt() else 0,
                )
            }
            // The cursor calls do not suspend, so this delay is where cancelling pollJob takes
            // effect.
            delay(400)
        }
    }

    private suspend fun onDownloadFinished(info: UpdateInfo) {
        val file = apkFile
        // Hash y copia fuera del hilo principal, con Verifying a la vista mientras tanto.
        uiState = UpdaterUiState.Verifying
        if (file == null || !withContext(Dispatchers.IO) { PlotinaUpdate.verifyApkSha256(file, info.sha256) }) {
            file?.delete()
            uiState = UpdaterUiState.Message(
                getString(R.string.plotina_update_error_verify),
                retry = UpdaterUiState.Retry.Download,
            )
            return
        }
        val installIntent = Intent(this, PlotinaUpdateActivity::class.java)
            .putExtra("plotina_install_result", true)
        val pending = PendingIntent.getActivity(
            this, 0, installIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
        val installer = packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
            .apply { setAppPackageName(packageName) }
        var session: PackageInstaller.Session? = null
        try {
            val sessionId = installer.createSession(params)
            session = installer.openSession(sessionId)
            withContext(Dispatchers.IO) {
                file.inputStream().use { input ->
                    session.openWrite("plotina_x_update", 0, file.length()).use { output ->
                        input.copyTo(output)
                        session.fsync(output)
                    }
                }
            }
            session.commit(pending.intentSender)
            session.close()
            // Estado hasta que el usuario confirma el dialog del sistema
            // (la confirmación aterriza por handleIntent).
            uiState = UpdaterUiState.Installing
        } catch (t: Throwable) {
            session?.abandon()
            file.delete()
            uiState = UpdaterUiState.Message(
                getString(R.string.plotina_update_error_install, t.message.orEmpty()),
                retry = UpdaterUiState.Retry.Download,
            )
        }
    }

    /**
     * A missing EXTRA_STATUS counts as STATUS_FAILURE. That is how the Result overload's bare
     * Intent, carrying only a message, ends as an install error.
     */
    private fun handleInstallResult(intent: Intent) {
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        // PENDING_USER_ACTION carries the system confirmation intent. Opening it keeps the state
        // at Installing, and the final status arrives later as another intent. Without a
        // confirmation intent, it falls through to the error branch.
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            @Suppress("DEPRECATION")
            val confirm = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            if (confirm != null) {
                // A confirmation that fails to open is only logged; the state still becomes
                // Installing.
                runCatching { startActivity(confirm) }.onFailure {
                    Timber.tag("PlotinaUpdate").w(it, "installer confirmation did not open")
                }
                uiState = UpdaterUiState.Installing
                return
            }
        }
        // Every status that reaches here is final, so the APK is removed whether the install
        // succeeded or not.
        apkFile?.delete()
        // Success offers no retry. Any other status shows the installer's own message with
        // Retry.Download, which retry() sends to advanceAfterFailure.
        uiState = if (status == PackageInstaller.STATUS_SUCCESS) {
            UpdaterUiState.Message(
                getString(R.string.plotina_update_installed),
                retry = UpdaterUiState.Retry.None,
            )
        } else {
            UpdaterUiState.Message(
                getString(
                    R.string.plotina_update_error_install,
                    intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE).orEmpty(),
                ),
                retry = UpdaterUiState.Retry.Download,
            )
        }
    }

    /**
     * The session written and committed: Installing until the installer answers through
     * handleIntent. A failure is shown as a failure the installer reported.
     */
    internal fun handleInstallResult(result: Result<Unit>) = result.fold(
        onSuccess = { uiState = UpdaterUiState.Installing },
        onFailure = { handleInstallResult(Intent().putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, it.message)) },
    )

    /**
     * Polling stops first so the loop cannot write Downloading over the new state. The entry and
     * partial file are then removed, and the screen goes back to the known offer or runs a fresh
     * lookup if there is none.
     */
    private fun cancelDownload() {
        pollJob?.cancel()
        if (downloadId >= 0) {
            getSystemService(DownloadManager::class.java)?.remove(downloadId)
        }
        apkFile?.delete()
        downloadId = -1L
        apkFile = null
        pendingInfo?.let { uiState = UpdaterUiState.Available(it) } ?: check()
    }

    /**
     * Below Android O there is no per-app setting to open, and mayInstallPackages already returns
     * true there.
     */
    private fun openInstallPermissionSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startActivity(
                Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:$packageName"),
                )
            )
        }
    }

    /**
     * Tras un fallo, sigue con la siguiente fuente de la cadena (la que
     * sigue a la del último hit); agotadas todas, muestra [errorRes].
     */
    fun advanceAfterFailure(errorRes: Int) {
        val info = pendingInfo
        // The next index follows the last hit: a hit at source 1 gives 2. No hit, or the -1 of a
        // manifest from the extra, gives 0.
        val next = pendingHit?.sourceIndex?.plus(1) ?: 0
        // This covers an instance where check() never ran, such as one that showed a manifest from
        // the extra.
        val nextSources = sources.ifEmpty {
            PlotinaUpdate.manifestUrls(this, intent.getStringExtra("plotina_manifest_url"))
        }
        lifecycleScope.launch {
            when (val result = PlotinaUpdate.retryNextSource(this@PlotinaUpdateActivity, nextSources, next, info)) {
                is ManifestResult.Found -> showResult(result.hit)
                is ManifestResult.NetworkError -> uiState = UpdaterUiState.Message(
                    getString(R.string.plotina_update_error_network),
                    retry = UpdaterUiState.Retry.Check,
                )
                // The chain is exhausted: the caller's error text is shown with Retry.Check, so
                // the next retry does a fresh lookup instead of advancing again.
                ManifestResult.NoManifest -> uiState = UpdaterUiState.Message(
                    getString(errorRes),
                    retry = UpdaterUiState.Retry.Check,
                )
                ManifestResult.Aborted -> finish()
            }
        }
    }

    /**
     * pendingInfo is read up front so the NeedPermission branch can fall back to check() when no
     * offer is known.
     */
    private fun retry() {
        val info = pendingInfo
        when (val state = uiState) {
            // Fin-de-cadena de una descarga o instalación: el siguiente mirror
            // re-verificado; agotados todos, vuelve a preguntar al usuario.
            is UpdaterUiState.Message if state.retry != UpdaterUiState.Retry.Check ->
                advanceAfterFailure(R.string.plotina_update_error_download)
            // Tras habilitar el permiso el auto-resume (onResume) reenruta;
            // este botón es el fallback explícito si la pantalla se rehizo.
            UpdaterUiState.NeedPermission ->
                info?.let { startDownload(it) } ?: check()
            // Reintento de una comprobación fallida o del resultado anterior: fetch fresco.
            else -> check()
        }
    }

    /**
     * Runs on every return to the foreground; only NeedPermission with the permission now granted
     * starts anything.
     */
    override fun onResume() {
        super.onResume()
        // Volviendo del settings con el permiso ya concedido: descarga directa
        if (uiState == UpdaterUiState.NeedPermission && mayInstallPackages()) {
            pendingInfo?.let { startDownload(it) }
        }
    }

    /**
     * canRequestPackageInstalls exists only from API 26, so older versions are treated as allowed.
     */
    fun mayInstallPackages(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls()
}
