/*
 * Stand-in for MapLibre's native C library as JavaCPP maps it
 * (org.maplibre.nativeffi.internal.javacpp): the renderer is not rebuilt, so maps keep the style
 * layer ids of their style document, resource requests keep their cancelled flag and the logger
 * keeps its callback, all in memory, and each call answers with a status code. The renderer's own
 * side (logging, opening and cancelling requests) is there as plain functions.
 */
package org.maplibre.nativeffi.internal.javacpp

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.bytedeco.javacpp.LongPointer

object MaplibreNativeC {
    const val MLN_STATUS_OK = 0
    const val MLN_STATUS_INVALID_ARGUMENT = -1
    const val MLN_STATUS_INVALID_STATE = -2

    private val handles = AtomicLong()
    private val mapLayerIds = ConcurrentHashMap<Long, List<String>>()
    private val stringLists = ConcurrentHashMap<Long, List<String>>()
    private val requestsCancelled = ConcurrentHashMap<Long, Boolean>()
    @Volatile private var logCallback: mln_log_callback? = null
    @Volatile private var logUserData: Any? = null
    private val logging = ThreadLocal.withInitial { false }

    fun interface mln_log_callback {
        fun call(userData: Any?, message: String)
    }

    /** Refused while this thread is inside a log callback. */
    @JvmStatic
    fun mln_log_set_callback(callback: mln_log_callback?, userData: Any?): Int {
        if (logging.get()) return MLN_STATUS_INVALID_STATE
        logCallback = callback
        logUserData = userData
        return MLN_STATUS_OK
    }

    /** The renderer logs [message] through the installed callback. */
    fun log(message: String) {
        logging.set(true)
        try {
            logCallback?.call(logUserData, message)
        } finally {
            logging.set(false)
        }
    }

    /** A map showing [style]: its layers are the ids in the document's "layers". */
    @JvmStatic
    fun mln_map_create(style: JsonObject, out: LongPointer): Int {
        val ids = style["layers"]?.jsonArray?.map { it.jsonObject["id"]?.jsonPrimitive?.content ?: return MLN_STATUS_INVALID_ARGUMENT }
            ?: return MLN_STATUS_INVALID_ARGUMENT
        return handed(mapLayerIds, ids, out)
    }

    @JvmStatic
    fun mln_map_destroy(map: Long): Int = if (mapLayerIds.remove(map) != null) MLN_STATUS_OK else MLN_STATUS_INVALID_ARGUMENT

    /** Writes a new string list of the map's style layer ids to [out]. */
    @JvmStatic
    fun mln_map_list_style_layer_ids(map: Long, out: LongPointer): Int =
        mapLayerIds[map]?.let { handed(stringLists, it, out) } ?: MLN_STATUS_INVALID_ARGUMENT

    /** The strings of [list], which is freed; null for no such list. */
    @JvmStatic
    fun mln_string_list_take(list: Long): List<String>? = stringLists.remove(list)

    @JvmStatic
    fun mln_resource_request_cancelled(request: Long, out: BooleanArray): Int {
        out[0] = requestsCancelled[request] ?: return MLN_STATUS_INVALID_ARGUMENT
        return MLN_STATUS_OK
    }

    /** The renderer asks for a resource; the request's handle. */
    fun openRequest(): Long = handles.incrementAndGet().also { requestsCancelled[it] = false }

    /** The renderer no longer needs the resource. */
    fun cancelRequest(request: Long) {
        requestsCancelled.replace(request, true)
    }

    private fun <T> handed(table: MutableMap<Long, T>, value: T, out: LongPointer): Int {
        val handle = handles.incrementAndGet()
        table[handle] = value
        out.put(0, handle)
        return MLN_STATUS_OK
    }

    /** A C struct, kept as its fields by name; setters return the struct, as JavaCPP's do. */
    open class mln_struct {
        val fields = HashMap<String, Any>()

        protected fun set(name: String, value: Any) = apply { fields[name] = value }

        @Suppress("UNCHECKED_CAST")
        protected fun <T : mln_struct> child(name: String, make: () -> T): T = fields.getOrPut(name, make) as T
    }

    class mln_runtime_event : mln_struct() {
        fun type(value: Int) = set("type", value)
        fun source_type(value: Int) = set("source_type", value)
        fun source(value: Long) = set("source", value)
        fun payload() = child("payload", ::mln_runtime_event_payload)
    }

    class mln_runtime_event_payload : mln_struct() {
        fun tile_action() = child("tile_action", ::mln_tile_action)
        fun offline_region_status() = child("offline_region_status", ::mln_offline_region_status)
        fun render_frame() = child("render_frame", ::mln_render_frame)
        fun offline_region_response_error() = child("offline_region_response_error", ::mln_offline_region_response_error)
        fun offline_region_tile_count_limit() = child("offline_region_tile_count_limit", ::mln_offline_region_tile_count_limit)
        fun offline_operation_completed() = child("offline_operation_completed", ::mln_offline_operation_completed)
    }

    class mln_tile_action : mln_struct() {
        fun tile_id() = child("tile_id", ::mln_tile_id)
    }

    class mln_tile_id : mln_struct() {
        fun canonical_z(value: Int) = set("canonical_z", value)
        fun canonical_x(value: Int) = set("canonical_x", value)
        fun canonical_y(value: Int) = set("canonical_y", value)
    }

    class mln_offline_region_status : mln_struct() {
        fun region_id(value: Long) = set("region_id", value)
        fun status() = child("status", ::mln_offline_region_status_values)
    }

    class mln_offline_region_status_values : mln_struct() {
        fun download_state(value: Int) = set("download_state", value)
        fun completed_resource_count(value: Long) = set("completed_resource_count", value)
        fun completed_resource_size(value: Long) = set("completed_resource_size", value)
        fun completed_tile_count(value: Long) = set("completed_tile_count", value)
        fun completed_tile_size(value: Long) = set("completed_tile_size", value)
        fun required_tile_count(value: Long) = set("required_tile_count", value)
        fun required_resource_count(value: Long) = set("required_resource_count", value)
        fun required_resource_count_is_precise(value: Boolean) = set("required_resource_count_is_precise", value)
        fun complete(value: Boolean) = set("complete", value)
    }

    class mln_render_frame : mln_struct() {
        fun stats() = child("stats", ::mln_render_stats)
    }

    class mln_render_stats : mln_struct() {
        fun encoding_time(value: Double) = set("encoding_time", value)
    }

    class mln_offline_region_response_error : mln_struct() {
        fun region_id(value: Long) = set("region_id", value)
        fun reason(value: Int) = set("reason", value)
    }

    class mln_offline_region_tile_count_limit : mln_struct() {
        fun region_id(value: Long) = set("region_id", value)

        /** JavaCPP's name for the C field "limit", which Pointer's limit() takes. */
        fun _limit(value: Long) = set("limit", value)
    }

    class mln_offline_operation_completed : mln_struct() {
        fun operation_id(value: Long) = set("operation_id", value)
    }
}
