/*
 * The dependency licenses flow's Metro factory, as the preferences flow node is handed one.
 */
package io.element.android.features.licenses.impl

class DependenciesFlowNode {
    /** Built bare and handed to the preferences flow node. */
    class MetroFactory
}
