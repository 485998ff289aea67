/*
 * Stand-in for Compose's TransformScopeImpl (androidx.compose.animation), a name the app's shrunk
 * build gave one of its own holders: it keeps the eight providers it is handed.
 */
package androidx.compose.animation

class TransformScopeImpl(vararg providers: Any) {
    @JvmField val providers = providers.toList()
}
