/* Stand-in for MapLibre's native style layer info (org.maplibre.nativeffi.style): a layer by its id, type and source. */
package org.maplibre.nativeffi.style

data class StyleLayerInfo(val id: String, val type: String?, val source: String?, val sourceLayer: String?)
