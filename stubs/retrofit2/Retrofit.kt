/*
 * Stand-in for Retrofit's Retrofit, a name the app's shrunk build gave one of its own holders: it
 * keeps the six values handed to it, in the fields Java reads.
 */
package retrofit2

class Retrofit(
    @JvmField val serviceMethodCache: Any?,
    @JvmField val callFactory: Any?,
    @JvmField val baseUrl: Any?,
    @JvmField val converterFactories: Any?,
    @JvmField val callAdapterFactories: Any?,
    @JvmField val callbackExecutor: Any?,
)
