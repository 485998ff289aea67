/*
 * The push data store, as the factories hand it on.
 */
package io.element.android.libraries.push.impl.store

class DefaultPushDataStore(vararg val dependencies: Any?)
