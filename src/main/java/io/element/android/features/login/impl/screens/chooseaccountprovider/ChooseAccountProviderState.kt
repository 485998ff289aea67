/*
 * The account-provider chooser's state and its events.
 */
package io.element.android.features.login.impl.screens.chooseaccountprovider

import io.element.android.libraries.matrix.api.accountprovider.AccountProvider

/**
 * The chooser's state holds only an event sink, through which the screen reports its one event:
 * picking an account provider.
 */
class ChooseAccountProviderState(val eventSink: (ChooseAccountProviderEvent) -> Unit)

sealed interface ChooseAccountProviderEvent {
    data class SelectAccountProvider(val accountProvider: AccountProvider) : ChooseAccountProviderEvent
}
