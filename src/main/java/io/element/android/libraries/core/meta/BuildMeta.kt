/*
 * The build's metadata, as the factories hand it on: the build's type and whether it is an
 * enterprise build.
 */
package io.element.android.libraries.core.meta

class BuildMeta(val buildType: BuildType = BuildType.RELEASE, val isEnterpriseBuild: Boolean = false)
