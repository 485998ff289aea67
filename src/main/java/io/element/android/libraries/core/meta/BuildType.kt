/*
 * The type of the app's build.
 */
package io.element.android.libraries.core.meta

enum class BuildType { RELEASE }
