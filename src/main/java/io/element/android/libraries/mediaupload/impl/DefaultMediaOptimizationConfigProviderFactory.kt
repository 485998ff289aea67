/*
 * Provides the media optimization configuration.
 */
package io.element.android.libraries.mediaupload.impl

class DefaultMediaOptimizationConfigProviderFactory(vararg val dependencies: Any?)
