/*
 * Stand-in for the runtime's composable-lambda helper under the name that compiled code calls it
 * by (androidx.compose.runtime.internal.Expect_jvmKt).
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

object Expect_jvmKt {
    fun <T : Any> rememberComposableLambda(key: Int, tracked: Boolean, block: T, composer: Composer): T =
        androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block, composer)
}
