/*
 * Stand-in for Compose's NodeChain (androidx.compose.ui.node), a name the app's shrunk build gave
 * one of its own holders: it keeps the providers it is handed, after the form's number.
 */
package androidx.compose.ui.node

class NodeChain(vararg parts: Any) {
    @JvmField val providers = parts.dropLast(1)
}
