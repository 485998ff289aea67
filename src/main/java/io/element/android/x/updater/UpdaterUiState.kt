/*
 * Models every state the in-app updater UI can be in, as a sealed hierarchy, so a when over it
 * must handle each case. The data-carrying states hold what the screen needs, such as the offered
 * UpdateInfo, a version string, the download percent or a message text.
 */
package io.element.android.x.updater

/** Stato dell'UI degli aggiornamenti in-app. */
sealed interface UpdaterUiState {
    /** È disponibile una versione nuova. */
    data class Available(val info: UpdateInfo) : UpdaterUiState

    /** Versione stabile disponibile, segnalata in modo passivo. */
    data class PassiveStable(val version: String) : UpdaterUiState

    /** Scaricamento in corso con la percentuale di avanzamento. */
    data class Downloading(val percent: Int) : UpdaterUiState

    /** Installazione in corso. */
    data object Installing : UpdaterUiState

    /** Verifica in corso. */
    data object Verifying : UpdaterUiState

    /** Messaggio all'utente con l'eventuale azione di riprova. */
    data class Message(val text: String, val retry: Retry = Retry.None) : UpdaterUiState

    /** Serve un permesso per proseguire. */
    data object NeedPermission : UpdaterUiState

    /** L'app è aggiornata alla versione indicata. */
    data class UpToDate(val version: String) : UpdaterUiState

    /** Controllo aggiornamenti in corso. */
    data object Checking : UpdaterUiState

    /**
     * The action a Message offers to repeat. Message defaults to None when no retry is given.
     */
    enum class Retry { None, Check, Download }
}
