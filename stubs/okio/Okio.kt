/*
 * Stand-ins for okio's ByteString.Companion and Path.Companion, names the app's shrunk build gave
 * two of its own classes; Java builds both with new, and Kotlin also names each one's instance
 * as a value, its own companion.
 */
package okio

class ByteString {
    open class Companion {
        companion object Instance : ByteString.Companion()
    }
}

class Path {
    open class Companion @JvmOverloads constructor(val companion: ByteString.Companion? = null) {
        companion object Instance : Path.Companion()
    }
}
