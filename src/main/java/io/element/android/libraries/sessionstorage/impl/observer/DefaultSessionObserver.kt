/*
 * Observes the sessions in the session store.
 */
package io.element.android.libraries.sessionstorage.impl.observer

class DefaultSessionObserver(vararg val dependencies: Any?)
