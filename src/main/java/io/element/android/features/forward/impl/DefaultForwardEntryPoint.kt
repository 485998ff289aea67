/*
 * The message forwarding entry point.
 */
package io.element.android.features.forward.impl

class DefaultForwardEntryPoint
