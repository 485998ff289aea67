/*
 * Installs a process-wide log callback under a spin lock. A new LogCallbackState replaces the one
 * in LogCallbackState.current, and the shared native callback is registered. Failures roll back
 * the swap and close the new state. The replaced state is closed only after the lock is freed.
 */
package org.maplibre.nativeffi;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.ExceptionsKt;

import org.maplibre.compose.mlnffi.MlnFfiLogBridge$ensureInstalled$1$1;
import org.maplibre.nativeffi.internal.callback.LogCallbackState;
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC;

public final class Maplibre {
   public static final Maplibre INSTANCE = new Maplibre();

   public static void setLogCallback(MlnFfiLogBridge$ensureInstalled$1$1 logCallback) {
      AtomicInteger updateLock = LogCallbackState.updateLock;
      NativeAccess.ensureLoaded();
      LogCallbackState newState = new LogCallbackState(logCallback);

      Object previous;
      try {
         // spin until the update lock is acquired
         do {
            updateLock = LogCallbackState.updateLock;
         } while (!updateLock.compareAndSet(0, 1));

         try {
            AtomicReference current = LogCallbackState.current;
            LogCallbackState active = (LogCallbackState)current.get();
            if (active != null) {
               // Runs before any swap, so a throw here leaves current untouched and only releases
               // the lock.
               active.gate.checkCanClose();
            }

            previous = current.getAndSet(newState);
            try {
               NativeAccess.check(MaplibreNativeC.mln_log_set_callback(LogCallbackState.NATIVE_CALLBACK, null));
            } catch (Throwable e) {
               // restore the previous state when the native callback could not be installed
               LogCallbackState.current.set(previous);
               throw e;
            }
         } catch (Throwable e) {
            // Frees the lock on every failure path inside it.
            LogCallbackState.updateLock.set(0);
            throw e;
         }

         updateLock.set(0);
      } catch (Throwable e) {
         try {
            // The new state never took effect, so it is closed, and a failure to close is attached
            // to the original error as suppressed.
            newState.close();
         } catch (Throwable closeError) {
            ExceptionsKt.addSuppressed(e, closeError);
         }
         throw e;
      }

      LogCallbackState previousState = (LogCallbackState)previous;
      // Runs after the lock is freed; null means no earlier callback was installed, and only
      // RuntimeException from close is dropped.
      if (previousState != null) {
         // failures while closing the replaced state are ignored
         try {
            previousState.close();
         } catch (RuntimeException ignored) {
         }
      }
   }
}
