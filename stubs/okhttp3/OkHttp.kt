/*
 * Stand-ins for okhttp's OkHttpClient, and for Dispatcher and FormBody.Builder, names the app's
 * shrunk build gave its own holders: Dispatcher keeps the values handed to it, in the fields Java
 * reads.
 */
package okhttp3

class OkHttpClient

class Dispatcher(
    @JvmField val executorServiceOrNull: Any?,
    @JvmField val readyAsyncCalls: Any?,
    @JvmField val runningAsyncCalls: Any?,
    @JvmField val runningSyncCalls: Any?,
    val classId: Int,
)

class FormBody {
    class Builder
}
