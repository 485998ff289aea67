/*
 * The slash command parser's and executor's merged Metro factory types, as the Java factories cast
 * to them.
 */
package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.internal.Factory

class CommandParser {
    interface MetroFactory : Factory<Any?>
}

class CommandExecutor {
    interface MetroFactory : Factory<Any?>
}
