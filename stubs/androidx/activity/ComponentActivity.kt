/*
 * Stand-in for androidx.activity: an activity with a lifecycle, and edge-to-edge drawing, which
 * has nothing to change where nothing is drawn.
 */
package androidx.activity

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

open class ComponentActivity : Activity(), LifecycleOwner {
    override val lifecycle = Lifecycle()

    override fun onDestroy() {
        lifecycle.destroy()
        super.onDestroy()
    }
}

fun ComponentActivity.enableEdgeToEdge() = Unit
