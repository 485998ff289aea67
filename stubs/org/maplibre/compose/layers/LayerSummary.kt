/* Stand-in for maplibre-compose's layer summary (org.maplibre.compose.layers): what a style layer is. */
package org.maplibre.compose.layers

data class LayerSummary(val id: String?, val type: String?, val source: String?, val sourceLayer: String?)
