/*
 * Stand-in for Compose's flow collection (androidx.compose.runtime): a flow read as a state that
 * follows it, starting from the state flow's value or the given initial one. The composition that
 * first reads it starts collecting it on the main thread, and the collection goes on while the
 * app runs.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

private val collectors = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

@Composable
fun <T> StateFlow<T>.collectAsState(): State<T> = collectAsState(value)

@Composable
fun <T> Flow<T>.collectAsState(initial: T): State<T> = remember(this) {
    mutableStateOf(initial).also { state -> collectors.launch { collect { state.value = it } } }
}
