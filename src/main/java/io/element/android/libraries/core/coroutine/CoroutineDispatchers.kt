/*
 * The coroutine dispatchers, as the factories hand them on.
 */
package io.element.android.libraries.core.coroutine

class CoroutineDispatchers
