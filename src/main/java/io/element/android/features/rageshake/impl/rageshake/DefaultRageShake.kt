/*
 * Detects the device being shaken, to offer a bug report.
 */
package io.element.android.features.rageshake.impl.rageshake

import android.content.Context

class DefaultRageShake(val context: Context)
