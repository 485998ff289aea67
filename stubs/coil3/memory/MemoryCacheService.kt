/*
 * Stand-in for coil's MemoryCacheService, a name the app's shrunk build gave one of its own
 * holders: it keeps the value handed to it in imageLoader, which Java reads.
 */
package coil3.memory

class MemoryCacheService(val classId: Int, @JvmField val imageLoader: Any?) {
    constructor(imageLoader: Any?) : this(0, imageLoader)
}
