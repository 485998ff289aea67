/*
 * Stand-in for coil's ComponentRegistry.Builder, a name the app's shrunk build gave one of its own
 * classes, as a node is handed it.
 */
package coil3

class ComponentRegistry {
    class Builder
}
