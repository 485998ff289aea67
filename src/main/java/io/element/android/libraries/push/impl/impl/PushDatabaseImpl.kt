/*
 * The push database of the application.
 */
package io.element.android.libraries.push.impl.impl

import android.content.Context

class PushDatabaseImpl(val context: Context)
