/*
 * The presenter of the app's data migrations.
 */
package io.element.android.features.migration.impl

class MigrationPresenter(val migrationStore: Any, val migrations: Set<*>)
