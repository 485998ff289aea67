/*
 * The analytics opt-in presenter, with the build metadata it is built from.
 */
package io.element.android.features.analytics.impl

import io.element.android.libraries.core.meta.BuildMeta

class AnalyticsOptInPresenter(val buildMeta: BuildMeta)
