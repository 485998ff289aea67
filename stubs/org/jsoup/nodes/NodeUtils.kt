/*
 * Stand-in for jsoup's NodeUtils (org.jsoup.nodes), holding the closing of a resource after a
 * block: a failure to close is added to the block's failure, if there was one.
 */
package org.jsoup.nodes

object NodeUtils {
    @JvmStatic
    fun closeFinally(resource: AutoCloseable?, cause: Throwable?) {
        if (resource == null) return
        if (cause == null) return resource.close()
        try {
            resource.close()
        } catch (closeError: Throwable) {
            cause.addSuppressed(closeError)
        }
    }
}
