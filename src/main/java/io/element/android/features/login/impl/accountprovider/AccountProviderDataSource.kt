/*
 * The account provider data source.
 */
package io.element.android.features.login.impl.accountprovider

class AccountProviderDataSource(vararg val dependencies: Any?)
