/*
 * The kind of receipt a room is marked read with.
 */
package io.element.android.libraries.matrix.api.timeline

interface ReceiptType
