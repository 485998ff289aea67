/*
 * Holds the screenshot attached to a bug report.
 */
package io.element.android.features.rageshake.impl.screenshot

import android.content.Context

class DefaultScreenshotHolder(val context: Context)
