/*
 * Stand-ins for okio's ByteString.Companion and Path.Companion, names the app's shrunk build gave
 * two of its own classes; Java builds both with new.
 */
package okio

class ByteString {
    class Companion
}

class Path {
    class Companion @JvmOverloads constructor(val companion: ByteString.Companion? = null)
}
