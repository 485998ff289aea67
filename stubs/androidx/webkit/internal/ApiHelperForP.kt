/*
 * Stand-in for androidx.webkit's ApiHelperForP: calls that exist from Android 9 (API 28) on.
 */
package androidx.webkit.internal

import android.content.pm.PackageInfo

object ApiHelperForP {
    fun getLongVersionCode(info: PackageInfo): Long = info.longVersionCode
}
