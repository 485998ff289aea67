/*
 * Packs many two-argument callbacks behind one class, where classId picks the body that invoke
 * runs and callback is the only captured value. Cases 0 to 24 are composable bodies. In those, the
 * first argument is the composer and the second is the changed-flags integer. Most of them draw an
 * app bar, back button, icon button or full-width text button wired to callback. Several app-bar
 * cases build their navigation icon from a new instance with another classId and the same
 * callback: 0 uses 22, 23 uses 24, 2 uses 1, 6 uses 5 and 7 uses 8. Any other classId reads a
 * bundled resource for a URL, and callback supplies the MapLog.
 */
package io.element.android.x.updater

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.`ScrimKt$$ExternalSyntheticLambda3`
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpKt
import androidx.room.util.TableInfoKt

import cc.plotina.x.R

import io.element.android.features.userprofile.shared.UserProfileViewKt
import io.element.android.libraries.designsystem.atomic.pages.FlowStepPageKt
import io.element.android.libraries.designsystem.components.BackButton
import io.element.android.libraries.designsystem.theme.components.IconKt
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.mediaviewer.impl.gallery.ui.CaptionViewKt

import java.util.Arrays

import org.maplibre.compose.resource.PlatformResourcesKt

import org.maplibre.compose.logging.MapLog
import org.maplibre.compose.resource.MlnFfiResourceProviderKt
import org.maplibre.compose.resource.MlnFfiResourceReadException
import org.maplibre.nativeffi.resource.ResourceResponse
import org.maplibre.nativeffi.resource.ResourceResponseStatus

/**
 * Several two-argument callbacks sharing one class; [classId] selects which body [invoke] runs.
 */
class PlotinaUpdaterScreenKtExternalSyntheticLambda0(
    val classId: Int,
    val callback: Function0<*>?,
) : Function2<Any?, Any?, Any?> {

    // The first argument is not used.
    constructor(ignoredId: Int, classId: Int, callback: Function0<*>?) : this(classId, callback)

    /**
     * Every branch returns Unit except the fallback, which returns a resource response. Composable
     * cases cast p1 to GapComposer, and most also cast p2 to Int, so arguments of other types
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val companion = Modifier.Companion
        val unit = Unit
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                // The gate that most cases share passes two values: the low bit of the flags, and
                // whether the low two bits differ from 2. With flags 2, (2 and 3) is 2, so the
                // second argument is false and the low bit is 0. The body runs only when
                // shouldExecute returns true.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The title content is a stored composable from UpdateInfo.Companion. Case 23
                    // has the same shape with a different title.
                    val title = UpdateInfo.Companion.updateTitle
                    // The navigation icon wraps a new instance with classId 22 and the same
                    // callback, so the icon button drawn there calls this callback.
                    // rememberComposableLambda keys the wrapper by the given integer so it is kept
                    // across recompositions.
                    val navigationIcon = Expect_jvmKt.rememberComposableLambda(-1000946943, true,
                            PlotinaUpdaterScreenKtExternalSyntheticLambda0(22, callback), composer)
                    val localTheme = MaterialThemeKt._localMaterialTheme
                    // The container and title colors come from the current MaterialTheme color
                    // scheme, read through the composition local, so the bar follows theme
                    // changes.
                    val surface = (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.surface
                    val onSurface = (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.onSurface
                    // The navigation-icon color reads onSurface a third time instead of reusing
                    // the local, which gives the same value. The scrolled container color is
                    // passed as 0L.
                    AppBarKt.TopAppBar_gNPyAyM(title, null, navigationIcon, null, 0.0f, null,
                            TopAppBarDefaults.topAppBarColors_5tl4gsc(surface, 0L,
                            (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.onSurface, onSurface,
                            composer, 50), null, composer, 390, 442)
                } else {
                    // When the gate says skip, skipToGroupEnd keeps the composer's group structure
                    // aligned with the previous composition without drawing again.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // A plain back button that invokes callback. Cases 3, 4, 10, 11, 12, 15, 16
                    // and 18 are identical to this one.
                    BackButton(callback, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The navigation icon is case 1, the back button bound to the same callback.
                    // The title is a stored composable from UserProfileViewKt.
                    val navigationIcon = Expect_jvmKt.rememberComposableLambda(66992179, true,
                            PlotinaUpdaterScreenKtExternalSyntheticLambda0(1, callback), composer)
                    TextKt.TopAppBar(UserProfileViewKt.title, null, navigationIcon, null, null, null,
                            composer, 390, 122)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            3 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    BackButton(callback, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            4 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    BackButton(callback, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            5 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The wrapper around callback is rebuilt only when callback differs from the
                    // last composition or nothing has been remembered yet (Composer.Empty).
                    // Otherwise BackButton receives the same function object between
                    // recompositions.
                    val callbackChanged = composer.changed(callback)
                    var rememberedValue = composer.rememberedValue()
                    if (callbackChanged || rememberedValue == Composer.Empty) {
                        rememberedValue = `ScrimKt$$ExternalSyntheticLambda3`(23, callback)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    BackButton(rememberedValue as Function0<*>, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            6 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The title text is resolved from the common_select_account string resource on
                    // each composition. The navigation icon is case 5.
                    TextKt.TopAppBar(DpKt.stringResource(R.string.common_select_account, composer), null,
                            Expect_jvmKt.rememberComposableLambda(-142336477, true,
                            PlotinaUpdaterScreenKtExternalSyntheticLambda0(5, callback), composer), null,
                            null, null, composer, 384, 122)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            7 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Only the container color is set, to transparent. The other three colors are
                    // passed as 0L.
                    val colors = TopAppBarDefaults.topAppBarColors_5tl4gsc(Color.Transparent, 0L, 0L,
                            0L, composer, 62)
                    // The navigation icon is case 8, which draws nothing when callback is null, so
                    // this bar can appear without a back button.
                    TextKt.TopAppBar(FlowStepPageKt.title, null,
                            Expect_jvmKt.rememberComposableLambda(895776836, true,
                            PlotinaUpdaterScreenKtExternalSyntheticLambda0(8, callback), composer), null,
                            null, colors, composer, 390, 90)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            8 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val onBack = callback
                    // Each branch opens its own replace group with a distinct key. Switching
                    // between a null and a non-null callback then replaces that group's contents
                    // rather than reading mismatched slots.
                    if (onBack != null) {
                        composer.startReplaceGroup(1455960365)
                        BackButton(onBack, null, null, null, false, composer, 0, 30)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1456038206)
                        // An empty group keeps the group structure balanced when no back button is
                        // shown.
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            9 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The close icon itself is made clickable and invokes callback; it is not
                    // wrapped in a button.
                    val modifier = ImageKt.`clickable_oSLSa3U$default`(Modifier.Companion, false,
                            null, null, callback, 15)
                    IconKt.Icon_ww6aTOc_2(TableInfoKt.vectorResource(R.drawable.ic_compound_close, 6, composer),
                            DpKt.stringResource(R.string.action_close, composer), modifier, 0L, composer, 0, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            10 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    BackButton(callback, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            11 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    BackButton(callback, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            12 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    BackButton(callback, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            13 -> {
                val composer = p1 as GapComposer
                // This case has no skip gate. p2 is never read, and PauseButton receives changed
                // flags computed from 1, so it is called on every invocation.
                CaptionViewKt.PauseButton(callback, composer, Updater.updateChangedFlags(1))
                return unit
            }
            14 -> {
                val composer = p1 as GapComposer
                // Same as case 13, but draws RetryButton.
                CaptionViewKt.RetryButton(callback, composer, Updater.updateChangedFlags(1))
                return unit
            }
            15 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    BackButton(callback, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            16 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    BackButton(callback, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            17 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val vectorResource = TableInfoKt.vectorResource(R.drawable.ic_compound_close, 6, composer)
                    val stringResource = DpKt.stringResource(R.string.rich_text_editor_close_formatting_options, composer)
                    // An icon button with the close icon. Its content description comes from
                    // rich_text_editor_close_formatting_options, not action_close as in case 9.
                    IconKt.IconColorButton(callback, vectorResource, stringResource, null, null, null, composer, 0, 56)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            18 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    BackButton(callback, null, null, null, false, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            19 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // A full-width text button that runs callback on click. Cases 20 and 21 differ
                    // only in the content composable taken from UpdateInfo.Companion.
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val content = UpdateInfo.Companion.cancelLabel
                    CardKt.TextButton(callback, modifier, false, null, null, null, content, composer, 805306416, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            20 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val content = UpdateInfo.Companion.okLabel
                    CardKt.TextButton(callback, modifier, false, null, null, null, content, composer, 805306416, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            21 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
                    val content = UpdateInfo.Companion.checkLabel
                    CardKt.TextButton(callback, modifier, false, null, null, null, content, composer, 805306416, 508)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            22 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val content = UpdateInfo.Companion.closeIcon
                    // An icon button whose content is a stored composable. It serves as the
                    // navigation icon of case 0, just as case 24 does for case 23.
                    CardKt.IconButton(callback, null, false, null, null, null, content, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            23 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Same layout as case 0, with a different title and case 24 as the navigation
                    // icon.
                    val title = UpdateInfo.Companion.updatesTitle
                    val navigationIcon = Expect_jvmKt.rememberComposableLambda(2108832284, true,
                            PlotinaUpdaterScreenKtExternalSyntheticLambda0(24, callback), composer)
                    val localTheme = MaterialThemeKt._localMaterialTheme
                    val surface = (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.surface
                    val onSurface = (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.onSurface
                    AppBarKt.TopAppBar_gNPyAyM(title, null, navigationIcon, null, 0.0f, null,
                            TopAppBarDefaults.topAppBarColors_5tl4gsc(surface, 0L,
                            (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.onSurface, onSurface,
                            composer, 50), null, composer, 390, 442)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            24 -> {
                val composer = p1 as GapComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val content = UpdateInfo.Companion.backIcon
                    CardKt.IconButton(callback, null, false, null, null, null, content, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // The fallback for any classId outside 0 to 24. p1 is the resource URL and p2 the
                // request tag, and both are cast to String.
                val url = p1 as String
                val requestTag = p2 as String
                // callback must be non-null and must return a MapLog. A null callback throws
                // NullPointerException and any other return type throws ClassCastException, both
                // before any read is attempted.
                val log = callback!!.invoke() as MapLog
                // Reads a bundled platform resource; a read failure becomes an error response.
                val response = try {
                    // Only MlnFfiResourceReadException is caught, so any other exception from the
                    // read propagates to the caller.
                    val bytes = PlatformResourcesKt.readPlatformResourceBytes(url)
                    val okResponse = ResourceResponse(ResourceResponseStatus.OK)
                    // The response holds its own copy of the bytes, so later changes to the array
                    // returned by the read do not reach it.
                    okResponse.responseBytes = Arrays.copyOf(bytes, bytes.size)
                    okResponse
                } catch (e: MlnFfiResourceReadException) {
                    // The failure's reason and description, the exception's cause and the log go
                    // to failure_s6y2aUA. Its result is returned in place of the OK response.
                    val failure = e.failure
                    MlnFfiResourceProviderKt.failure_s6y2aUA(url, requestTag, failure.reason, failure.description,
                            e.cause, log)
                }
                return response
            }
        }
    }
}
