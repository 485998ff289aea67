/*
 * Stand-in for coil's ComponentRegistry.Builder, a name the app's shrunk build gave one of its own
 * classes, as a node is handed it: it keeps the five values it is handed, at once or one by one.
 */
package coil3

class ComponentRegistry {
    class Builder() {
        var interceptors: Any? = null
        var mappers: Any? = null
        var keyers: Any? = null
        var lazyFetcherFactories: Any? = null
        var lazyDecoderFactories: Any? = null

        constructor(interceptors: Any?, mappers: Any?, keyers: Any?, lazyFetcherFactories: Any?, lazyDecoderFactories: Any?) : this() {
            this.interceptors = interceptors
            this.mappers = mappers
            this.keyers = keyers
            this.lazyFetcherFactories = lazyFetcherFactories
            this.lazyDecoderFactories = lazyDecoderFactories
        }
    }
}
