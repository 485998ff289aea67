/*
 * Stand-in for Compose's composable lambdas (androidx.compose.runtime.internal): a composable
 * lambda is the lambda itself, so the latest one, with the latest values it holds, is the one
 * that runs.
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

@Suppress("UNUSED_PARAMETER")
fun <T : Any> rememberComposableLambda(key: Int, tracked: Boolean, block: T, composer: Composer): T = block
