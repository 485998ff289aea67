/*
 * A holder of the graph's, under the name the app's shrunk build gave it: it keeps the value
 * handed to it in container, which Java reads.
 */
package io.element.android.x.di

class CreateKCallableVisitor(@JvmField val classId: Int, @JvmField val container: Any?) {
    constructor(container: Any?) : this(0, container)
}
