/*
 * The bug reporter, as the factories hand it on.
 */
package io.element.android.features.rageshake.impl.reporter

class DefaultBugReporter
