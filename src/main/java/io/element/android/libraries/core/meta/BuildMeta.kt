/*
 * The build's metadata, as the factories hand it on.
 */
package io.element.android.libraries.core.meta

class BuildMeta
