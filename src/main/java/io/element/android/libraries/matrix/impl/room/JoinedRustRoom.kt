/*
 * A joined room, as the factories hand it on.
 */
package io.element.android.libraries.matrix.impl.room

class JoinedRustRoom
