/*
 * Stand-in for Compose's flow collection (androidx.compose.runtime): a state flow read as a state
 * that follows it. The composition that first reads it starts collecting it on the main thread,
 * and the collection goes on while the app runs.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

private val collectors = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

@Composable
fun <T> StateFlow<T>.collectAsState(): State<T> = remember(this) {
    mutableStateOf(value).also { state -> collectors.launch { collect { state.value = it } } }
}
