/*
 * The first-use flow's state service; its factory builds the app developer settings presenter.
 */
package io.element.android.features.ftue.impl.state

import dev.zacsweers.metro.Provider
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.libraries.architecture.MergedFactory

class DefaultFtueService {
    class MetroFactory(vararg dependencies: Provider<*>) : MergedFactory(0, *dependencies) {
        override fun invoke(): Any = AppDeveloperSettingsPresenter(*deps())
    }
}
