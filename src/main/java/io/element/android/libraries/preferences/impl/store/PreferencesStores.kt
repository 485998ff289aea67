/*
 * The app preferences store and the data store factory, as the factories hand them on.
 */
package io.element.android.libraries.preferences.impl.store

class DefaultAppPreferencesStore(vararg val dependencies: Any?)

class DefaultPreferencesDataStoreFactory(vararg val dependencies: Any?)
