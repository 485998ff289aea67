/*
 * The root presenter, a class the app's shrunk build merged several into: it keeps what each of
 * its forms is built from.
 */
package io.element.android.appnav.root

class RootPresenter(vararg val dependencies: Any?)
