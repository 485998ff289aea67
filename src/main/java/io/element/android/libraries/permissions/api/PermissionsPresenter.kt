/*
 * Presents the state of a runtime permission: what is asked, what is granted, and the sink for the
 * user's answers.
 */
package io.element.android.libraries.permissions.api

import androidx.compose.runtime.GapComposer

interface PermissionsPresenter {
    fun present(composer: GapComposer): Any?
}

class PermissionsState(
    val permission: String,
    val granted: Boolean,
    val asked: Boolean,
    val denied: Boolean,
    val showRationale: Boolean,
    val showDialog: Boolean,
    val eventSink: (Any?) -> Unit,
)
