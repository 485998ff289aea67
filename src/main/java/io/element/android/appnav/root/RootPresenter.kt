/*
 * The root presenter, a class the app's shrunk build merged several into: it keeps what each of
 * its forms is built from; and its merged Metro factory type, as the node factories cast to it.
 */
package io.element.android.appnav.root

import dev.zacsweers.metro.internal.Factory

class RootPresenter(vararg val dependencies: Any?) {
    interface MetroFactory : Factory<Any?>
}
