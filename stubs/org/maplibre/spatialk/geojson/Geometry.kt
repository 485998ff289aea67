/*
 * Stand-in for spatialk's GeoJSON geometries (org.maplibre.spatialk.geojson): each holds its
 * "type" name and its coordinates, positions being lists of longitude, latitude and altitude.
 */
package org.maplibre.spatialk.geojson

import kotlinx.serialization.Serializable

@Serializable
data class Point(val coordinates: List<Double>, val type: String = "Point")

@Serializable
data class MultiPoint(val coordinates: List<List<Double>>, val type: String = "MultiPoint")

@Serializable
data class LineString(val coordinates: List<List<Double>>, val type: String = "LineString")

@Serializable
data class MultiLineString(val coordinates: List<List<List<Double>>>, val type: String = "MultiLineString")

@Serializable
data class Polygon(val coordinates: List<List<List<Double>>>, val type: String = "Polygon")

@Serializable
data class MultiPolygon(val coordinates: List<List<List<List<Double>>>>, val type: String = "MultiPolygon")
