/*
 * Parses permalinks.
 */
package io.element.android.libraries.matrix.api.permalink

/**
 * Declares no members, so implementing it needs nothing, as DefaultPermalinkParser shows.
 */
interface PermalinkParser
