/*
 * The Element Call entry point.
 */
package io.element.android.features.call.impl

class DefaultElementCallEntryPoint(vararg val dependencies: Any?)
