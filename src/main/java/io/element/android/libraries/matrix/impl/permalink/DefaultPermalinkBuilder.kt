/*
 * Builds permalinks.
 */
package io.element.android.libraries.matrix.impl.permalink

/**
 * Takes no arguments and declares no members, so building it needs no dependencies.
 */
class DefaultPermalinkBuilder
