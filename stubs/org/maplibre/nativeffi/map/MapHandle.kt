/*
 * Stand-in for MapLibre's native map handle (org.maplibre.nativeffi.map): a native map showing a
 * style document, its style layers as the document describes them, and the reading of a native
 * string list of ids.
 */
package org.maplibre.nativeffi.map

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.bytedeco.javacpp.LongPointer
import org.maplibre.compose.util.`ToStringFormatKt$$ExternalSyntheticLambda0`
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.style.StyleLayerInfo

class MapHandle(private val style: JsonObject) : AutoCloseable {
    private var handle = LongPointer(1).use { out ->
        NativeAccess.check(MaplibreNativeC.mln_map_create(style, out))
        out.get()
    }

    fun requireLiveHandle(): Long = handle.also { check(it != 0L) { "The map is closed" } }

    /** The layers the map lists, each described as the style document gives it. */
    @Suppress("UNCHECKED_CAST")
    fun styleLayers(): ArrayList<StyleLayerInfo> {
        val layers = style.getValue("layers").jsonArray.associateBy { it.jsonObject.getValue("id").jsonPrimitive.content }
        return (`ToStringFormatKt$$ExternalSyntheticLambda0`(4).invoke(this) as List<String>).mapTo(ArrayList()) { id ->
            val layer = layers.getValue(id).jsonObject
            fun text(key: String) = layer[key]?.jsonPrimitive?.contentOrNull
            StyleLayerInfo(id, text("type"), text("source"), text("source-layer"))
        }
    }

    override fun close() {
        if (handle != 0L) NativeAccess.check(MaplibreNativeC.mln_map_destroy(handle))
        handle = 0L
    }
}

/** The strings of the native string list [list], which is freed. */
fun styleIdList(list: Long): ArrayList<String> =
    ArrayList(MaplibreNativeC.mln_string_list_take(list) ?: throw IllegalArgumentException("No string list $list"))
