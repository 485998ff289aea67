/*
 * Stand-in for jsoup's Cleaner, a name the app's shrunk build gave one of its own holders: it
 * keeps the value handed to it in safelist, which Java reads, or that it is given after.
 */
package org.jsoup.safety

class Cleaner(@JvmField var safelist: Any?) {
    constructor() : this(null)
}
