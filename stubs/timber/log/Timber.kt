/*
 * Stand-in for Timber (timber.log): a logger whose tagged lines, formatted like String.format,
 * are handed on to android.util.Log.
 */
package timber.log

import android.util.Log

object Timber {
    fun tag(tag: String): Tree = Tree(tag)

    class Tree(private val tag: String) {
        fun d(message: String, vararg args: Any?) {
            Log.d(tag, message.format(*args))
        }

        fun i(message: String, vararg args: Any?) {
            Log.i(tag, message.format(*args))
        }

        fun w(t: Throwable, message: String) {
            Log.w(tag, message, t)
        }

        fun w(message: String, vararg args: Any?) {
            Log.w(tag, message.format(*args))
        }
    }

    /** Logs an error, tagged with the calling class. */
    fun e(t: Throwable, message: String) {
        Log.e(Throwable().stackTrace[1].className.substringAfterLast('.').substringBefore('$'), message, t)
    }
}
