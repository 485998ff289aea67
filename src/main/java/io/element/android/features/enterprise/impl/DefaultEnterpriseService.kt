/*
 * The enterprise services of the app and of a session, as the factories hand them on.
 */
package io.element.android.features.enterprise.impl

class DefaultEnterpriseService(vararg val dependencies: Any?)

class DefaultSessionEnterpriseService
