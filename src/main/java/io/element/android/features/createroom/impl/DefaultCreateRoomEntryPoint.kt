/*
 * The room creation entry point.
 */
package io.element.android.features.createroom.impl

class DefaultCreateRoomEntryPoint
