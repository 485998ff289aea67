/*
 * The onboarding screen's state and its events.
 */
package io.element.android.features.login.impl.screens.onboarding

import io.element.android.libraries.matrix.api.accountprovider.AccountProvider

/**
 * Onboarding state: whether an account provider must be chosen, plus a sink for sign-in events,
 * each carrying the provider to use.
 */
class OnBoardingState(
    val mustChooseAccountProvider: Boolean,
    val eventSink: (OnBoardingEvent) -> Unit,
)

sealed interface OnBoardingEvent {
    data class OnSignIn(val accountProvider: AccountProvider) : OnBoardingEvent
}
