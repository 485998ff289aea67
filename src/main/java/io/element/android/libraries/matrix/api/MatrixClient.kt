/*
 * The Matrix client and its provider.
 */
package io.element.android.libraries.matrix.api

interface MatrixClient

interface MatrixClientProvider
