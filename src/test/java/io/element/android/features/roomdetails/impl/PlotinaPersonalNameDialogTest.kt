/*
 * The personal-name dialog: what it shows, typing into its field, and what each button hands on.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlotinaPersonalNameDialogTest {
    /**
     * Records each callback in call order; save records the name it received after "save:", so an
     * empty save shows as "save:".
     */
    private val calls = mutableListOf<String>()
    /**
     * Holds the field's text and is handed to the dialog, so typing updates it and the dialog
     * shows the typed text.
     */
    private val state = mutableStateOf("")

    /**
     * Renders the dialog into a ComposeView on the test application; only currentName varies
     * between tests.
     */
    private fun dialog(currentName: String?) = ComposeView(RuntimeEnvironment.getApplication()).apply {
        setContent {
            PlotinaPersonalNameDialogLambda(
                state = state,
                onCancel = { calls += "cancel" },
                currentName = currentName,
                onReset = { calls += "reset" },
                onSave = { calls += "save:$it" },
                classId = 0,
            )()
        }
    }

    @Test
    fun `the dialog shows the typed name and saves it, an empty one too`() {
        val view = dialog(null)
        // With no current name the lines read title, hint, the field in braces (empty here) and
        // the two buttons in brackets, with no Reset.
        assertEquals(listOf("Personal name", "Only you see this name.", "{}", "[Cancel]", "[Save]"), view.lines)
        view.type("Bob")
        assertEquals("{Bob}", view.lines[2])
        view.press("Save")
        // Clearing the field and saving again checks that the dialog hands on an empty name
        // instead of blocking it.
        view.type("")
        view.press("Save")
        assertEquals(listOf("save:Bob", "save:"), calls)
    }

    @Test
    fun `reset shows only while a name is set, and cancel and reset call back`() {
        // An empty current name counts as unset, like null: only Cancel and Save are shown.
        assertEquals(listOf("[Cancel]", "[Save]"), dialog("").lines.takeLast(2))
        val view = dialog("Al")
        // A non-empty name adds Reset between Cancel and Save.
        assertEquals(listOf("[Cancel]", "[Reset]", "[Save]"), view.lines.takeLast(3))
        view.press("Cancel")
        view.press("Reset")
        assertEquals(listOf("cancel", "reset"), calls)
    }
}
