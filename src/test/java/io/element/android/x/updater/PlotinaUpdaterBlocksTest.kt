/*
 * The merged composable classes: each composes its blocks, the updater's among them, and each
 * button reaches its own callback; the emoji tabs move the pager; the markdown selection listener;
 * the map's reader of bundled resources.
 */
package io.element.android.x.updater

import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.libraries.textcomposer.model.Suggestion
import io.element.android.libraries.textcomposer.model.SuggestionType
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.maplibre.compose.logging.MapLog
import org.maplibre.nativeffi.resource.ResourceResponse
import org.maplibre.nativeffi.resource.ResourceResponseStatus
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlotinaUpdaterBlocksTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Names of the callbacks in the order they ran. Each test compares the whole list, so a
     * callback that runs twice, runs for the wrong button or never runs fails it. JUnit builds a
     * new instance for every test, so the list starts empty each time.
     */
    private val calls = mutableListOf<String>()

    /**
     * Gives a callback that only records its name, so the list shows which button reached which
     * callback.
     */
    private fun call(name: String): () -> Unit = { calls += name }

    /**
     * Composes the given block in a new view on the Robolectric application and hands it the
     * current composer, so each block can be invoked as (composer, changed) the way the tests
     * below do.
     */
    private fun show(content: (GapComposer) -> Unit) = ComposeView(app).apply { setContent { content(currentComposer) } }

    /**
     * Presses the labels in the given order. The expected call lists follow that order, not the
     * order the buttons are shown in.
     */
    private fun ComposeView.pressAll(vararg labels: String) = labels.forEach(::press)

    @Test
    fun `the permission buttons and the two-button blocks call their own callbacks`() {
        val view = show {
            // The last number picks which block gets the two callbacks. By the expected lines, 0
            // shows Open settings and Later, 6 shows Decline before Accept although accept is
            // passed first, and 9 puts the Block this user? text above its two buttons.
            PlotinaUpdaterScreenLambda(call("settings"), call("later"), 0)(it, 0)
            PlotinaUpdaterScreenLambda(call("accept"), call("decline"), 6)(it, 0)
            PlotinaUpdaterScreenLambda(call("block"), call("dismiss"), 9)(it, 0)
        }
        assertEquals(
            listOf("[Open settings]", "[Later]", "[Decline]", "[Accept]", "Block this user?", "[Block]", "[Cancel]"),
            view.lines,
        )
        // Accept is pressed before Decline, so if the 6 block swapped its two callbacks, the list
        // would read decline before accept.
        view.pressAll("Open settings", "Later", "Accept", "Decline", "Block", "Cancel")
        assertEquals(listOf("settings", "later", "accept", "decline", "block", "dismiss"), calls)
    }

    @Test
    fun `the message buttons, the update card and the push history bar call their own callbacks`() {
        // 12_345_678 bytes must show as 12.3 MB: 12,345,678 / 1,000,000 = 12.345…, shown to one
        // decimal. Dividing by 1024 twice would give 11.8 instead.
        val info = UpdateInfo(12, "1.2.3", "http://127.0.0.1/x.apk", "ab", 12_345_678, "Fixes")
        // Holds whether the overflow menu is open. Reset is not among the first lines, so pressing
        // it only works after More options has opened the menu through this state.
        val showMenu = mutableStateOf<Any?>(false)
        val view = show {
            PlotinaUpdaterScreenLambda2(UpdaterUiState.Message("failed", UpdaterUiState.Retry.Download), call("retry"), call("done"), 0)(it, 0)
            PlotinaUpdaterScreenLambda2(info, call("update"), call("not yet"), 28)(it, 0)
            // The history state's handler records the event as text, and for the menu item that
            // text is Reset.
            PlotinaUpdaterScreenLambda2(call("back"), showMenu, PushHistoryState { e -> calls += "$e" })(it, 0)
        }
        assertEquals(
            listOf("[Retry]", "[Close]", "Update available", "Version 1.2.3", "Fixes", "12.3 MB", "[Update]", "[Later]", "[Back]", "Push history", "[More options]"),
            view.lines,
        )
        // The expected list has no entry between back and Reset, so pressing More options must
        // call nothing by itself.
        view.pressAll("Retry", "Close", "Update", "Later", "Back", "More options", "Reset")
        assertEquals(listOf("retry", "done", "update", "not yet", "back", "Reset"), calls)
        // A message given no retry kind shows only the Close button.
        assertEquals(listOf("[Close]"), show { PlotinaUpdaterScreenLambda2(UpdaterUiState.Message("installed"), call("r"), call("d"), 0)(it, 0) }.lines)
    }

    @Test
    fun `a pressed emoji tab moves the pager and is shown selected`() {
        // Starts on page 0, so the first tab is marked with a star.
        val pager = DefaultPagerState(0)
        val view = show {
            // The unconfined scope runs the tab's page change at once inside the press, and
            // animateScrollToPage sets the page without animating. So the very next lines already
            // show Food selected.
            PlotinaUpdaterScreenLambda2(DefaultEmojiPickerState(listOf("Smileys", "Food")), pager, CoroutineScope(Dispatchers.Unconfined), 18)(it, 0)
        }
        assertEquals(listOf("[Smileys *]", "[Food]"), view.lines)
        view.press("Food")
        assertEquals(listOf("[Smileys]", "[Food *]"), view.lines)
    }

    @Test
    fun `the app bars, full-width buttons and captions call their own callbacks`() {
        val view = show {
            // Each number picks a block for its one callback: 0 puts the App update title after
            // its Close button, 6 puts Select account after Back, and 19, 17 and 13 show a single
            // button each.
            PlotinaUpdaterScreenKtExternalSyntheticLambda0(0, call("close"))(it, 0)
            PlotinaUpdaterScreenKtExternalSyntheticLambda0(19, call("cancel"))(it, 0)
            PlotinaUpdaterScreenKtExternalSyntheticLambda0(6, call("back"))(it, 0)
            PlotinaUpdaterScreenKtExternalSyntheticLambda0(17, call("formatting"))(it, 0)
            PlotinaUpdaterScreenKtExternalSyntheticLambda0(13, call("pause"))(it, 0)
        }
        assertEquals(
            listOf("[Close]", "App update", "[Cancel download]", "[Back]", "Select account", "[Close formatting options]", "[Pause]"),
            view.lines,
        )
        view.pressAll("Close", "Cancel download", "Back", "Close formatting options", "Pause")
        assertEquals(listOf("close", "cancel", "back", "formatting", "pause"), calls)
    }

    @Test
    fun `a stage shows its texts and count, then its content`() {
        // Built on its own so it can be handed to the stage as its content; 21 gives the Check for
        // updates button.
        val check = PlotinaUpdaterScreenKtExternalSyntheticLambda0(21, call("check"))
        // By the expected lines, the stage shows its title, its version and its count, then its
        // content, and the null and 0L arguments add no line.
        val view = show { PlotinaUpdaterScreenKtExternalSyntheticLambda12("Download", null, 0L, true, "1.2.3", 42, check, 0, 0)(it, 0) }
        assertEquals(listOf("Download", "1.2.3", "42", "[Check for updates]"), view.lines)
        view.press("Check for updates")
        assertEquals(listOf("check"), calls)
    }

    @Test
    fun `the selection listener keeps the selection and hands on the suggestion at the cursor`() {
        val state = MarkdownTextEditorState()
        val editText = MarkdownEditText(app)
        val handed = mutableListOf<Suggestion?>()
        // Every suggestion the listener hands on, in order, including null when there is none.
        val listener = PlotinaUpdaterScreenLambda2(state, editText, { s: Suggestion? -> handed += s }, 26)
        // Sets the text and selection, then calls the listener by hand with the same range.
        // Afterwards the state must hold that range, and its current suggestion is returned.
        fun select(text: String, start: Int, end: Int = start): Suggestion? {
            editText.setText(text)
            editText.setSelection(start, end)
            listener(start, end)
            assertEquals(start..end, state.selection)
            return state.currentSuggestion
        }
        // With the cursor at 6 in "hi @al", the mention runs from the @ at index 3 up to the
        // cursor, and its text al leaves the @ out.
        assertEquals(Suggestion(3, 6, SuggestionType.Mention, "al"), select("hi @al", 6))
        // A slash at index 0 with the cursor at 2 gives a command spanning 0 to 2 with text m.
        assertEquals(Suggestion(0, 2, SuggestionType.Command, "m"), select("/m x", 2))
        assertEquals(SuggestionType.Room, select("a #r", 4)?.type)
        // A slash after other text gives no suggestion, while a # in the same place gives a room.
        assertNull(select("a /m", 4))
        // A selection that spans a range, here 3 to 6 over the mention, gives no suggestion.
        assertNull(select("hi @al", 3, 6))
        // Only the first two entries and the last one are checked, so further entries in between
        // do not fail the test.
        assertEquals(listOf(Suggestion(3, 6, SuggestionType.Mention, "al"), Suggestion(0, 2, SuggestionType.Command, "m")), handed.take(2))
        assertEquals(null, handed.last())
    }

    @Test
    fun `the resource reader answers with a bundled resource's bytes, or logs and answers not found`() {
        val logged = mutableListOf<String>()
        // The factory is handed a logger that records each message, and 99 picks the resource
        // reader.
        val reader = PlotinaUpdaterScreenKtExternalSyntheticLambda0(99) { MapLog { message, _ -> logged += message } }
        // An asset URL names a path on the test classpath, and the file's text must begin with the
        // key before its first equals sign.
        val found = reader("asset://com/android/tools/test_config.properties", "style") as ResourceResponse
        assertEquals(ResourceResponseStatus.OK, found.status)
        assertEquals("android_merged_manifest", String(found.responseBytes!!).substringBefore('='))
        // A path with no bundled file gives NOT_FOUND, no bytes and exactly one log line, built
        // from the second argument, the URL and the reason.
        val missing = reader("asset://none.json", "style") as ResourceResponse
        assertEquals(ResourceResponseStatus.NOT_FOUND, missing.status)
        assertNull(missing.responseBytes)
        assertEquals(listOf("style asset://none.json: No bundled resource asset://none.json"), logged)
    }
}
