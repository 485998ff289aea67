/*
 * Stand-in for Compose's runtime (androidx.compose.runtime): composables are plain functions, and
 * GapComposer runs them in call order, keeping groups and remembered values by position and
 * recording what the leaf elements show as the screen's lines. Nothing is skipped: a state change
 * composes the whole content again.
 */
package androidx.compose.runtime

import android.content.Context

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** The calls that code in compiled form makes on the composer it is handed. */
interface Composer {
    /** Whether a group runs; always, as the content is composed whole each time. */
    fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean

    fun skipToGroupEnd()

    fun startReplaceGroup(key: Int)

    fun end(isNode: Boolean)

    /** The value remembered at this position, or [Empty] on the first composition. */
    fun rememberedValue(): Any?

    fun updateRememberedValue(value: Any?)

    companion object {
        val Empty: Any = object {
            override fun toString() = "Empty"
        }
    }

    /** Whether [value] differs (by equals) from the one the next slot held last time; keeps it there. */
    fun changed(value: Any?): Boolean = changedBy(value) { it != value }

    /** Whether [value] is another instance than the one the next slot held last time; keeps it there. */
    fun changedInstance(value: Any?): Boolean = changedBy(value) { it !== value }

    private fun changedBy(value: Any?, differs: (Any?) -> Boolean): Boolean {
        if (!differs(rememberedValue())) return false
        updateRememberedValue(value)
        return true
    }

    /** The local's value: nothing provides another, so its default. */
    fun <T> consume(key: CompositionLocal<T>): T = key.defaultValue
}

/** Change flags handed on to a composable called again; nothing is skipped, so they stay. */
fun updateChangedFlags(flags: Int): Int = flags

/** One thing on the screen: a text, a button by its label, or a text field by its value. */
internal class Node(val line: String, val onClick: (() -> Unit)? = null, val onValueChange: ((String) -> Unit)? = null)

class GapComposer(internal val context: Context) : Composer {
    private class Group(val key: Int) {
        val slots = mutableListOf<Any?>()
        var cursor = 0
    }

    private val root = Group(0)
    private val groups = ArrayDeque<Group>()
    private var content: (() -> Unit)? = null
    private var composing = false
    private var invalid = false
    internal val nodes = mutableListOf<Node>()

    /** Composes [content] now and again after each change of a state it read. */
    internal fun setContent(content: @Composable () -> Unit) {
        this.content = content
        invalidate()
    }

    internal fun invalidate() {
        invalid = true
        if (composing) return
        composing = true
        val outer = current
        current = this
        try {
            while (invalid) {
                invalid = false
                nodes.clear()
                root.cursor = 0
                groups.clear()
                groups.addLast(root)
                content?.invoke()
                end(false)
            }
        } finally {
            current = outer
            composing = false
        }
    }

    override fun shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = true

    override fun skipToGroupEnd() = Unit

    override fun startReplaceGroup(key: Int) {
        val parent = groups.last()
        val group = (parent.slots.getOrNull(parent.cursor) as? Group)?.takeIf { it.key == key } ?: Group(key)
        if (parent.cursor == parent.slots.size) parent.slots.add(group) else parent.slots[parent.cursor] = group
        parent.cursor++
        group.cursor = 0
        groups.addLast(group)
    }

    override fun end(isNode: Boolean) {
        val group = groups.removeLast()
        // Slots that this composition did not reach belong to content that is gone.
        while (group.slots.size > group.cursor) group.slots.removeAt(group.slots.size - 1)
    }

    override fun rememberedValue(): Any? {
        val group = groups.last()
        if (group.cursor == group.slots.size || group.slots[group.cursor] is Group) {
            group.slots.add(group.cursor, Composer.Empty)
        }
        return group.slots[group.cursor++]
    }

    override fun updateRememberedValue(value: Any?) {
        val group = groups.last()
        group.slots[group.cursor - 1] = value
    }

    internal fun emit(node: Node) {
        nodes.add(node)
    }

    /** Runs a button's [content] and records it as one button labelled with the texts it showed. */
    internal fun button(onClick: () -> Unit, content: () -> Unit) {
        val start = nodes.size
        content()
        val shown = nodes.subList(start, nodes.size)
        val label = shown.joinToString(" ") { it.line }
        shown.clear()
        emit(Node("[$label]", onClick = onClick))
    }

    companion object {
        internal var current: GapComposer? = null
    }
}

/** The composer of the composition running now. */
internal val currentComposer: GapComposer get() = GapComposer.current!!
