/*
 * The app navigation state service, as the node factories hand it on.
 */
package io.element.android.services.appnavstate.impl

class DefaultAppNavigationStateService(vararg val dependencies: Any?)
