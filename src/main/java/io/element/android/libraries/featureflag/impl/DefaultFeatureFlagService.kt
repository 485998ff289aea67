/*
 * The feature flag service, over the set of feature flag providers.
 */
package io.element.android.libraries.featureflag.impl

class DefaultFeatureFlagService(val providers: Set<*>, vararg val dependencies: Any?)
