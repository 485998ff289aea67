/*
 * The Firebase push provider: its messaging service, with what the graph injects into it, the
 * handler of a new installation id, the push parser and the Firebase store.
 */
package io.element.android.libraries.pushproviders.firebase

import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.os.IBinder
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import kotlinx.coroutines.CoroutineScope

class VectorFirebaseMessagingService : Service() {
    lateinit var firebaseNewInstallationIdHandler: FirebaseNewInstallationIdHandler
    lateinit var pushParser: NotificationBasedPushParser
    lateinit var pushHandler: DefaultPushHandler
    lateinit var fetchPushForegroundServiceManager: DefaultFetchPushForegroundServiceManager
    lateinit var coroutineScope: CoroutineScope

    override fun onBind(intent: Intent): IBinder? = null
}

class FirebaseNewInstallationIdHandler(vararg val dependencies: Any?)

class NotificationBasedPushParser

class SharedPreferencesFirebaseStore(val sharedPreferences: SharedPreferences)
