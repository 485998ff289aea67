/*
 * The space flow graph's factory, as the space flow node is handed it.
 */
package io.element.android.features.space.impl.di

interface SpaceFlowGraph {
    interface Factory
}
