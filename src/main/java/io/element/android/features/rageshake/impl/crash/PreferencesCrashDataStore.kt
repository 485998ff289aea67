/*
 * The crash data store, with the data store factory it is built from.
 */
package io.element.android.features.rageshake.impl.crash

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

class PreferencesCrashDataStore(val dataStoreFactory: DefaultPreferencesDataStoreFactory)
