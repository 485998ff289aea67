/*
 * The dispatchers the app runs its work on, and child scopes of a scope.
 */
package io.element.android.libraries.core.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class CoroutineDispatchers(
    val io: CoroutineDispatcher,
    val main: CoroutineDispatcher,
)

/** A scope on [context] under this one: cancelled with it, while its own failures stay in it. */
fun CoroutineScope.childScope(context: CoroutineContext, name: String): CoroutineScope =
    CoroutineScope(coroutineContext + SupervisorJob(coroutineContext[Job]) + context + CoroutineName(name))
