/*
 * Stand-in for maplibre-compose's toString format (org.maplibre.compose.util): a name and its
 * properties as "Name(key=value, ...)".
 */
package org.maplibre.compose.util

fun formatToString(name: String, vararg properties: Pair<String, Any?>): String {
    val property = `ToStringFormatKt$$ExternalSyntheticLambda0`(0)
    return properties.joinToString(", ", "$name(", ")") { property.invoke(it) as String }
}
