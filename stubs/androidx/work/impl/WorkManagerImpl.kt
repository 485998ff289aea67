/*
 * Stand-in for WorkManager's implementation (androidx.work.impl): the work manager of an
 * application context.
 */
package androidx.work.impl

import android.content.Context

class WorkManagerImpl(@JvmField val context: Context)
