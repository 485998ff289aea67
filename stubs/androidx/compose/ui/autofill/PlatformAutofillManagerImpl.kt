/*
 * Stand-in for Compose's PlatformAutofillManagerImpl (androidx.compose.ui.autofill), a name the
 * app's shrunk build gave one of its own classes: it keeps the context and build metadata it is
 * built from.
 */
package androidx.compose.ui.autofill

import android.content.Context

class PlatformAutofillManagerImpl(@JvmField val context: Context, @JvmField val buildMeta: Any)
