/*
 * Stand-ins for okhttp's OkHttpClient, and for Dispatcher and FormBody.Builder, names the app's
 * shrunk build gave its own holders: Dispatcher keeps the values handed to it, in the fields Java
 * reads.
 */
package okhttp3

class OkHttpClient(vararg val dependencies: Any?)

class Dispatcher(
    @JvmField val executorServiceOrNull: Any?,
    @JvmField val readyAsyncCalls: Any?,
    @JvmField val runningAsyncCalls: Any?,
    @JvmField val runningSyncCalls: Any?,
    val classId: Int,
) {
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) : this(first, second, third, fourth, 0)
}

class FormBody {
    class Builder(vararg val dependencies: Any?)
}
