/*
 * The room graph factory.
 */
package io.element.android.x.di

class DefaultRoomGraphFactory
