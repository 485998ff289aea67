/*
 * Renders one of ten composables in a compose tree, chosen by classId and wired to the same two
 * callbacks. An instance is built with both callbacks and the index, then invoked as a function of
 * a composer and a change mask. Cases 0, 3 and 6 decide for themselves whether to recompose or
 * skip their group. Every other case hands the work to a footer, dialog or view composable with
 * freshly computed change flags. classId stays fixed for the instance's life, so repeated
 * invocations always render the same branch.
 */
package io.element.android.x.updater

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.material3.internal.`TextFieldImplKt$$ExternalSyntheticLambda21`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.stringResource

import cc.plotina.x.R

import io.element.android.features.analytics.impl.AnalyticsOptInFooter
import io.element.android.features.home.impl.components.MultiAccountAnnouncementBottomSheet
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricFooter
import io.element.android.features.preferences.impl.developer.NotificationCategory
import io.element.android.features.space.impl.root.EmptySpaceView
import io.element.android.features.userprofile.shared.blockuser.BlockConfirmationDialog
import io.element.android.features.userprofile.shared.blockuser.UnblockConfirmationDialog

import io.element.android.libraries.designsystem.atomic.molecules.ButtonColumnMolecule
import io.element.android.libraries.designsystem.atomic.molecules.InviteButtonsRowMolecule

/**
 * Shared composable lambda holding two callbacks; [classId] selects which composable is rendered.
 */
class PlotinaUpdaterScreenLambda(
    val action0: () -> Unit,
    val action1: () -> Unit,
    val classId: Int,
) : Function2<GapComposer, Int, Unit> {

    // Overload whose third argument is ignored.
    constructor(
        action0: () -> Unit,
        action1: () -> Unit,
        ignored: Int,
        classId: Int,
    ) : this(action0, action1, classId)

    /**
     * Runs one compose step; changed carries the caller's change bits, and only cases 0, 3 and 6
     * read it.
     */
    override fun invoke(
        composer: GapComposer,
        changed: Int,
    ) {
        // Any classId outside 0 to 8, negative values included, falls through to the else branch.
        when (classId) {
            0 -> {
                // The low two bits of changed decide whether this group may be skipped; for
                // changed = 6, 6 and 3 equals 2, so the second argument is false and 6 and 1 is 0,
                // letting the composer skip when nothing else forces execution.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The primary action gets action0 and the open-settings label, which is
                    // resolved through the composer so it follows the current resources.
                    UpdateInfo.Companion.PrimaryAction(
                        action0,
                        stringResource(R.string.plotina_update_open_settings, composer),
                        null,
                        composer,
                        0,
                        4,
                    )
                    // The secondary full-width button fires action1, and its content comes from a
                    // lambda held on UpdateInfo's companion.
                    TextButton(
                        action1,
                        Modifier.fillMaxWidth(1.0f),
                        false,
                        null,
                        null,
                        null,
                        UpdateInfo.Companion.laterLabel,
                        composer,
                        805306416,
                        508,
                    )
                } else {
                    // Skipping must close the group so the composer's slot positions stay in step
                    // with the branch that would have run.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Delegating branches pass updateChangedFlags(1) instead of the incoming changed
                // value, so the callee works out its own skipping.
                AnalyticsOptInFooter(
                    action0,
                    action1,
                    composer,
                    updateChangedFlags(1),
                )
            }
            2 -> {
                MultiAccountAnnouncementBottomSheet(
                    action0,
                    action1,
                    composer,
                    updateChangedFlags(1),
                )
            }
            3 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Both callbacks are captured by a remembered composable lambda, which keeps
                    // the column's content stable across recompositions.
                    ButtonColumnMolecule(
                        null,
                        rememberComposableLambda(
                            588185286,
                            true,
                            `TextFieldImplKt$$ExternalSyntheticLambda21`(action0, action1),
                            composer,
                        ),
                        composer,
                        0x30,
                        0x1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                SetupBiometricFooter(
                    action0,
                    action1,
                    composer,
                    updateChangedFlags(1),
                )
            }
            5 -> {
                NotificationCategory(
                    action0,
                    action1,
                    composer,
                    updateChangedFlags(1),
                )
            }
            6 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The three nulls leave the row's remaining parameters at their null values,
                    // and 0 passes no change bits.
                    InviteButtonsRowMolecule(
                        action0,
                        action1,
                        null,
                        null,
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                EmptySpaceView(
                    action0,
                    action1,
                    composer,
                    updateChangedFlags(1),
                )
            }
            8 -> {
                UnblockConfirmationDialog(
                    action0,
                    action1,
                    composer,
                    updateChangedFlags(1),
                )
            }
            else -> {
                // Default branch: everything not matched above, not just classId 9, renders the
                // block confirmation dialog.
                BlockConfirmationDialog(
                    action0,
                    action1,
                    composer,
                    updateChangedFlags(1),
                )
            }
        }
    }
}
