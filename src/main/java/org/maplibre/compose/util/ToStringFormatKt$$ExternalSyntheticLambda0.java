/*
 * Bundles many unrelated one-argument functions into one Function1 class, and the integer
 * $r8$classId fixed at construction picks which behavior invoke runs. The branches do the
 * following: format pairs and counted entries as strings, configure a fly-animation builder and a
 * JSON style builder, read style layers and layer ids from a MapHandle through native calls, poll
 * a native request's cancellation flag, print messages, and write single fields of a native
 * runtime event. Each call depends only on its argument and the stored id.
 */
package org.maplibre.compose.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import org.bytedeco.javacpp.LongPointer;
import org.maplibre.compose.camera.CameraAnimation;
import org.maplibre.compose.layers.LayerSummary;
import org.maplibre.nativeffi.NativeAccess;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;
import org.maplibre.nativeffi.map.MapHandle;
import org.maplibre.nativeffi.map.MapHandleKt;
import org.maplibre.nativeffi.style.StyleLayerInfo;

public final class ToStringFormatKt$$ExternalSyntheticLambda0 implements Function1 {
   /**
    * Selects the branch of invoke: values 0 to 28 pick a specific case, and any other value falls
    * to the default branch.
    */
   public final int $r8$classId;

   public ToStringFormatKt$$ExternalSyntheticLambda0(int classId) {
      this.$r8$classId = classId;
   }

   @Override // kotlin.jvm.functions.Function1
   public final Object invoke(Object p0) {
      // Each branch casts p0 to the type it expects, so an argument of another type fails with
      // ClassCastException, and the getClass() calls throw NullPointerException on a null
      // argument.
      switch (this.$r8$classId) {
         case 0: {
            Pair<String, ? extends Object> pair = (Pair<String, ? extends Object>)p0;
            pair.getClass();
            // Builds key=value by string concatenation, so a pair ("zoom", 3) becomes "zoom=3" and
            // a null second value prints as "null".
            return pair.getFirst() + "=" + pair.getSecond();
         }
         case 1: {
            CameraAnimation.Fly.Builder builder = (CameraAnimation.Fly.Builder)p0;
            builder.getClass();
            // Overwrites whatever duration the builder held with a zero-length one; the function
            // returns Unit because it only configures the builder.
            builder.setDuration(0L);
            return Unit.INSTANCE;
         }
         case 2: {
            JsonObjectBuilder objectBuilder = (JsonObjectBuilder)p0;
            objectBuilder.getClass();
            // Fills a minimal style document with version 8, a fixed name, and empty metadata,
            // sources and layers containers; put replaces any value the builder already held under
            // the same key.
            objectBuilder.put("version", JsonElementKt.JsonPrimitive(Integer.valueOf(8)));
            objectBuilder.put("name", JsonElementKt.JsonPrimitive("MapLibre Compose"));
            // Each container gets its own new empty map or list, so no two keys share one backing
            // collection.
            objectBuilder.put("metadata", new JsonObject(new LinkedHashMap()));
            objectBuilder.put("sources", new JsonObject(new LinkedHashMap()));
            objectBuilder.put("layers", new JsonArray(new ArrayList()));
            return Unit.INSTANCE;
         }
         case 3: {
            MapHandle mapHandle = (MapHandle)p0;
            mapHandle.getClass();
            ArrayList layers = mapHandle.styleLayers();
            // Presizes the result to the layer count; the default of 10 applies only when the
            // source is not a Collection.
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(layers, 10));
            Iterator iterator = layers.iterator();
            while (iterator.hasNext()) {
               StyleLayerInfo info = (StyleLayerInfo)iterator.next();
               info.getClass();
               // Adds one summary per layer, so the result has as many entries as styleLayers
               // returned, and an empty layer list gives an empty result.
               result.add(new LayerSummary(info.getId(), info.getType(), info.getSource(), info.getSourceLayer()));
            }
            return result;
         }
         case 4: {
            MapHandle handle = (MapHandle)p0;
            handle.getClass();
            // The native library must be loaded before the native call below.
            NativeAccess.ensureLoaded();
            // One-slot native buffer into which the native call writes the list handle.
            LongPointer output = new LongPointer(1L);
            ArrayList layerIds;
            try {
               // Zeroes the slot first, so if the call succeeds without writing, the null-handle
               // check below rejects it instead of reading leftover memory.
               output.put(0L, 0L);
               // The status returned by the native call goes through NativeAccess.check before the
               // slot is read.
               NativeAccess.check(
                  MaplibreNativeC.mln_map_list_style_layer_ids(handle.requireLiveHandle(), output)
               );
               long pListHandle = output.get();
               // A zero handle after a successful status is rejected with
               // IllegalArgumentException, which the catch below handles like any other failure.
               if (pListHandle == 0L) {
                  throw new IllegalArgumentException("mln_map_list_style_layer_ids returned the null handle");
               }
               layerIds = MapHandleKt.styleIdList(pListHandle);
            } catch (Throwable e) {
               // release the native output pointer before propagating the failure
               AutoCloseableKt.closeFinally(output, e);
               throw e;
            }
            // On success the pointer is released with no pending error, so every path releases it
            // exactly once.
            AutoCloseableKt.closeFinally(output, null);
            return layerIds;
         }
         case 5: {
            String message = (String)p0;
            message.getClass();
            // Writes the message to standard output and returns Unit, since the call is made only
            // for its side effect.
            System.out.println((Object)message);
            return Unit.INSTANCE;
         }
         case 6: {
            Map.Entry<String, ? extends Number> entry = (Map.Entry<String, ? extends Number>)p0;
            entry.getClass();
            String key = entry.getKey();
            int value = entry.getValue().intValue();
            // Omits the count when it is 1, so ("fill", 1) gives "fill" and ("fill", 3) gives
            // "fill x3"; intValue truncates a non-integer Number such as 2.7 to 2.
            return value == 1 ? key : key + " x" + value;
         }
         case 7: {
            // The argument is a boxed native request handle, and unboxing throws on null.
            long requestHandle = ((Long)p0).longValue();
            // One-element array used as an out-parameter into which the native call writes the
            // flag.
            boolean[] cancelled = new boolean[1];
            NativeAccess.check(MaplibreNativeC.mln_resource_request_cancelled(requestHandle, cancelled));
            // Returns the flag as a boxed Boolean; it stays false if the call succeeds without
            // writing it.
            return cancelled[0];
         }
         case 8: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            // This branch and the ones below each write a single field of the event with a fixed
            // constant of its type, leaving every other field as it was.
            mlnRuntimeEvent.type(1514880045);
            return Unit.INSTANCE;
         }
         case 9: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            // Nested accessors walk from the event into its payload; z, x and y of the tile id are
            // set by separate branches, so filling a whole tile id needs ids 9, 11 and 12.
            mlnRuntimeEvent.payload().tile_action().tile_id().canonical_z(1514880045);
            return Unit.INSTANCE;
         }
         case 10: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.source_type(1514880045);
            return Unit.INSTANCE;
         }
         case 11: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().tile_action().tile_id().canonical_x(1514880045);
            return Unit.INSTANCE;
         }
         case 12: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().tile_action().tile_id().canonical_y(1514880045);
            return Unit.INSTANCE;
         }
         case 13: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            // Long fields all receive the same fixed long constant.
            mlnRuntimeEvent.payload().offline_region_status().region_id(6506360251142338440L);
            return Unit.INSTANCE;
         }
         case 14: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_status().status().download_state(1514880045);
            return Unit.INSTANCE;
         }
         case 15: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_status().status().completed_resource_count(6506360251142338440L);
            return Unit.INSTANCE;
         }
         case 16: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_status().status().completed_resource_size(6506360251142338440L);
            return Unit.INSTANCE;
         }
         case 17: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_status().status().completed_tile_count(6506360251142338440L);
            return Unit.INSTANCE;
         }
         case 18: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_status().status().required_tile_count(6506360251142338440L);
            return Unit.INSTANCE;
         }
         case 19: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            // The double field gets the double whose bit pattern equals the shared long constant,
            // not that long's numeric value.
            mlnRuntimeEvent.payload().render_frame().stats().encoding_time(Double.longBitsToDouble(6506360251142338440L));
            return Unit.INSTANCE;
         }
         case 20: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_status().status().completed_tile_size(6506360251142338440L);
            return Unit.INSTANCE;
         }
         case 21: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_status().status().required_resource_count(6506360251142338440L);
            return Unit.INSTANCE;
         }
         case 22: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.source(6506360251142338440L);
            return Unit.INSTANCE;
         }
         case 23: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            // Boolean flags are set to true.
            mlnRuntimeEvent.payload().offline_region_status().status().required_resource_count_is_precise(true);
            return Unit.INSTANCE;
         }
         case 24: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_status().status().complete(true);
            return Unit.INSTANCE;
         }
         case 25: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_response_error().region_id(6506360251142338440L);
            return Unit.INSTANCE;
         }
         case 26: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_response_error().reason(1514880045);
            return Unit.INSTANCE;
         }
         case 27: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_tile_count_limit().region_id(6506360251142338440L);
            return Unit.INSTANCE;
         }
         case 28: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_region_tile_count_limit()._limit(6506360251142338440L);
            return Unit.INSTANCE;
         }
         // Every id outside 0 to 28 lands here and writes the operation id of the
         // completed-operation payload.
         default: {
            MaplibreNativeC.mln_runtime_event mlnRuntimeEvent = (MaplibreNativeC.mln_runtime_event)p0;
            mlnRuntimeEvent.getClass();
            mlnRuntimeEvent.payload().offline_operation_completed().operation_id(6506360251142338440L);
            return Unit.INSTANCE;
         }
      }
   }
}
