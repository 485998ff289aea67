/*
 * Parses the app's permalinks.
 */
package io.element.android.libraries.matrix.impl.permalink

import io.element.android.libraries.matrix.api.permalink.PermalinkParser

/**
 * The mxc tools factory builds it from its one provider's instance, which it only keeps.
 */
class DefaultPermalinkParser(val dependency: Any) : PermalinkParser
