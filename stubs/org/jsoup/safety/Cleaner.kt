/*
 * Stand-in for jsoup's Cleaner, a name the app's shrunk build gave one of its own holders: it
 * keeps the value handed to it in safelist, which Java reads.
 */
package org.jsoup.safety

class Cleaner(@JvmField val safelist: Any?)
