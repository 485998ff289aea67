/*
 * The slash command parser's merged Metro factory type, as the Java factories cast to it.
 */
package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.internal.Factory

class CommandParser {
    interface MetroFactory : Factory<Any?>
}
