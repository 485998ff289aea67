/*
 * Supplies a permissions state that never changes. present() returns a PermissionsState with an
 * empty string, all five flags false, and a callback kept across recompositions.
 */
package io.element.android.libraries.permissions.noop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;

import io.element.android.libraries.matrix.ui.safety.AvatarsKt$$ExternalSyntheticLambda0;
import io.element.android.libraries.permissions.api.PermissionsPresenter;
import io.element.android.libraries.permissions.api.PermissionsState;

import kotlin.jvm.functions.Function1;

public final class NoopPermissionsPresenter implements PermissionsPresenter {

    @Override
    public final Object present(GapComposer composer) {
        composer.startReplaceGroup(-1688324554);
        Object rememberedValue = composer.rememberedValue();
        // Empty appears only on the first composition, so the lambda is created once and stored.
        // Later recompositions reuse that same callback instance.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new AvatarsKt$$ExternalSyntheticLambda0(14);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 eventSink = (Function1) rememberedValue;
        PermissionsState permissionsState = new PermissionsState("", false, false, false, false, false, eventSink);
        composer.end(false);
        return permissionsState;
    }
}
