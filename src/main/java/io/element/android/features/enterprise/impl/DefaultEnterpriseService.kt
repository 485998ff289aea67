/*
 * The enterprise service, as the factories hand it on.
 */
package io.element.android.features.enterprise.impl

class DefaultEnterpriseService
