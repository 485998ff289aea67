/*
 * The battery optimization store, with the push data store it is built from.
 */
package io.element.android.libraries.push.impl.push

import io.element.android.libraries.push.impl.store.DefaultPushDataStore

class DefaultMutableBatteryOptimizationStore(val pushDataStore: DefaultPushDataStore)
