/*
 * Stand-in for coil's Extras.Key, a name the app's shrunk build gave one of its own holders: it
 * keeps the value handed to it in default_, which Java reads.
 */
package coil3

class Extras {
    class Key(val classId: Int, @JvmField val default_: Any?)
}
