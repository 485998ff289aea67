/*
 * Stand-in for the Matrix SDK's client (org.gallarel.rustcomponents.sdk): the account's global
 * account data, kept in memory per client by event type, so what is set is read back.
 */
package org.gallarel.rustcomponents.sdk

import java.util.concurrent.ConcurrentHashMap

open class Client {
    private val accountData = ConcurrentHashMap<String, String>()

    /** The content of the account-data event [eventType], or null when there is none. */
    open suspend fun accountData(eventType: String): String? = accountData[eventType]

    open suspend fun setAccountData(eventType: String, content: String) {
        accountData[eventType] = content
    }
}
