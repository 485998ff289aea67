/*
 * The factory of the per-session preference stores.
 */
package io.element.android.libraries.preferences.impl.store

class DefaultSessionPreferencesStoreFactory(vararg val dependencies: Any?)
