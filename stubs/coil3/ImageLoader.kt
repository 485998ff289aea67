/*
 * Stand-in for coil's ImageLoader.Builder, a name the app's shrunk build gave one of its own
 * holders: it keeps the four values handed to it, in the fields Java reads.
 */
package coil3

interface ImageLoader {
    class Builder(
        @JvmField val application: Any?,
        @JvmField val defaults: Any?,
        @JvmField val componentRegistry: Any?,
        @JvmField val extras: Any?,
    )
}
