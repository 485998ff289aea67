/*
 * Stand-in for coil3.disk.RealDiskCache, whose editor's name the app's shrunk build gave one of
 * its own holders: the editor keeps the factory it is handed.
 */
package coil3.disk

class RealDiskCache {
    class RealEditor(@JvmField val entry: Any)
}
