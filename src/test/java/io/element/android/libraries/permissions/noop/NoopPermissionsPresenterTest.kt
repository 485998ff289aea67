/*
 * The permissions presenter that never asks: the state it hands out on each composition.
 */
package io.element.android.libraries.permissions.noop

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import io.element.android.libraries.permissions.api.PermissionsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NoopPermissionsPresenterTest {
    @Test
    fun `composed twice, it hands out the fixed state with the same callback`() {
        // Gets one entry per composition of the content.
        val states = mutableListOf<PermissionsState>()
        // Reading this state in the content makes the composition depend on it, so the change
        // below recomposes it and adds a second state; the destructuring needs both.
        val composition = mutableStateOf(0)
        ComposeView(RuntimeEnvironment.getApplication()).setContent {
            composition.value
            // present is called with the current composer, and its result is cast to
            // PermissionsState.
            states += NoopPermissionsPresenter().present(currentComposer) as PermissionsState
        }
        composition.value = 1
        val (first, second) = states
        // Each composition must give the same fixed field values, with all five flags false.
        for (state in states) {
            assertEquals("", state.permission)
            assertEquals(listOf(false, false, false, false, false), with(state) { listOf(granted, asked, denied, showRationale, showDialog) })
        }
        // The event sink is the same object both times, not a new one per composition.
        assertSame(first.eventSink, second.eventSink)
    }
}
