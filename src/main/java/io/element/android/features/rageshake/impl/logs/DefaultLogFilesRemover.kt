/*
 * Removes the log files, with the bug reporter it is built from.
 */
package io.element.android.features.rageshake.impl.logs

import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter

class DefaultLogFilesRemover(val bugReporter: DefaultBugReporter)
