/*
 * The permissions store, with the data store factory it is built from.
 */
package io.element.android.libraries.permissions.impl

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

class DefaultPermissionsStore(val dataStoreFactory: DefaultPreferencesDataStoreFactory)
