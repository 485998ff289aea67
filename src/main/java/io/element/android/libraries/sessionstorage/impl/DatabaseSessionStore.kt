/*
 * The session store, as the factories hand it on.
 */
package io.element.android.libraries.sessionstorage.impl

class DatabaseSessionStore(vararg val dependencies: Any?)
