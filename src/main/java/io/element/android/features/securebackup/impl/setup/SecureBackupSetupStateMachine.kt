/*
 * The secure backup setup's state machine and its states, of which the factories name the initial
 * one.
 */
package io.element.android.features.securebackup.impl.setup

import com.freeletics.flowredux.dsl.FlowReduxStateMachine

class SecureBackupSetupStateMachine(initialState: State) : FlowReduxStateMachine<SecureBackupSetupStateMachine.State, Any>(initialState) {
    sealed interface State {
        object Initial : State
    }
}
