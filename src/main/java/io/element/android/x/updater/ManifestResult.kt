/*
 * What a walk over the update manifest sources found: a manifest and its source, no source that
 * could be reached, no usable manifest, or nothing, as the activity asking is finishing.
 */
package io.element.android.x.updater

sealed interface ManifestResult {
    data class Found(val hit: PlotinaUpdate.ManifestHit) : ManifestResult

    data object NetworkError : ManifestResult

    data object NoManifest : ManifestResult

    data object Aborted : ManifestResult
}
