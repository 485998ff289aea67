/*
 * The profile change and state event formatters, with the string provider each is built from.
 */
package io.element.android.libraries.eventformatter.impl

import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

class ProfileChangeContentFormatter(val stringProvider: AndroidStringProvider)

class StateContentFormatter(val stringProvider: AndroidStringProvider)
