/*
 * Stand-in for FlowRedux's FlowReduxStateMachine: a state machine that starts in its initial state
 * and keeps the spec block that describes its transitions.
 */
package com.freeletics.flowredux.dsl

open class FlowReduxStateMachine<S : Any, A : Any>(val initialState: S) {
    private var specBlock: ((Any?) -> Unit)? = null

    fun spec(block: (Any?) -> Unit) {
        specBlock = block
    }
}
