/*
 * Decodes GeoJSON by reading the whole JSON object as a tree, choosing a geometry serializer from
 * its "type" member and decoding that same tree with it. Encoding instead finds the serializer
 * from the value's runtime class. Subclasses supply the base class and the accepted type names,
 * which filter one shared name-to-serializer table on first decode.
 */
package org.maplibre.spatialk.geojson.serialization

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializerOrNull
import org.maplibre.spatialk.geojson.LineString
import org.maplibre.spatialk.geojson.MultiLineString
import org.maplibre.spatialk.geojson.MultiPoint
import org.maplibre.spatialk.geojson.MultiPolygon
import org.maplibre.spatialk.geojson.Point
import org.maplibre.spatialk.geojson.Polygon

/**
 * Polymorphic serializer for GeoJSON objects. The concrete serializer is selected from the "type"
 * member of the JSON object and must be one of [allowedTypes].
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal abstract class GeoJsonPolymorphicSerializer<T : Any>(
    baseClass: KClass<T>,
    val allowedTypes: Set<String>,
) : KSerializer<T> {
    private val serialName = "${baseClass.simpleName}"

    /**
     * The descriptor has no elements, so it names the base class but exposes no members.
     */
    final override val descriptor: SerialDescriptor =
        buildSerialDescriptor(
            "JsonContentPolymorphicSerializer<$serialName>",
            PolymorphicKind.OPEN,
        ) {}

    final override fun deserialize(decoder: Decoder): T {
        val input =
            decoder as? JsonDecoder
                ?: throw IllegalStateException("This serializer can be used only with Json format")

        // Only JSON input is supported.
        val tree = input.decodeJsonElement()

        return when (tree) {
            is JsonObject -> {
                // The type name is read with the default Json instance, and a "type" member that
                // is not a primitive already fails in jsonPrimitive.
                val type =
                    tree["type"]?.let { Json.decodeFromJsonElement(String.serializer(), it.jsonPrimitive) }

                if (type == null) {
                    throw MissingFieldException("type", "GeoJsonObject")
                } else {
                    // This map holds only allowed names, so a known name can still miss: with
                    // allowedTypes of Point and MultiPoint, "Polygon" gives null and the error
                    // lists those two.
                    val deserializer = allowedSerializers[type]

                    if (deserializer == null) {
                        throw SerializationException(
                            "Unexpected type $type; expected one of: ${allowedTypes.joinToString()}"
                        )
                    }

                    // The whole tree, "type" member included, goes to the concrete serializer, and
                    // the decoder's own Json is used so that its configuration applies.
                    return input.json.decodeFromJsonElement(deserializer, tree)
                }
            }

            else -> {
                throw SerializationException("Expected JSON object")
            }
        }
    }

    /**
     * The serializer is looked up first in the module's polymorphic registrations for baseClass,
     * then as the runtime class's own serializer; no type member is added here.
     */
    final override fun serialize(encoder: Encoder, value: T) {
        @Suppress("UNCHECKED_CAST")
        val actualSerializer =
            encoder.serializersModule.getPolymorphic(baseClass, value)
                ?: value::class.serializerOrNull() as SerializationStrategy<T>?
                ?: throw SerializationException(
                    "Class '${value::class.let { it.simpleName ?: it.toString() }}' is not registered for polymorphic serialization in the scope of '${baseClass.simpleName}'.\nMark the base class as 'sealed' or register the serializer explicitly."
                )
        actualSerializer.serialize(encoder, value)
    }

    /**
     * Kept as a property so that serialize can query the serializers module with it.
     */
    val baseClass = baseClass

    // Serializers of all known GeoJSON types restricted to the allowed ones, keyed by type name.
    private val allowedSerializers: Map<String, KSerializer<out T>> by lazy {
        // The unchecked cast holds only if every allowed name maps to a serializer of a T subtype,
        // and allowed names missing from allSerializers silently drop out.
        @Suppress("UNCHECKED_CAST")
        allSerializers.filterKeys { it in allowedTypes } as Map<String, KSerializer<out T>>
    }

    companion object {
        /**
         * This table is shared by every instance and built on first use, so only these six
         * geometry names can ever decode.
         */
        private val allSerializers: Map<String, KSerializer<*>> by lazy {
            mapOf(
                "Point" to Point.serializer(),
                "MultiPoint" to MultiPoint.serializer(),
                "LineString" to LineString.serializer(),
                "MultiLineString" to MultiLineString.serializer(),
                "Polygon" to Polygon.serializer(),
                "MultiPolygon" to MultiPolygon.serializer(),
            )
        }
    }
}
