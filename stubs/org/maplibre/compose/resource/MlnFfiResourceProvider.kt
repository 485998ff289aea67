/*
 * Stand-in for the map library's resource provider (org.maplibre.compose.resource): reading a
 * resource bundled with the app, the failure a read throws, and the error response built from it.
 */
package org.maplibre.compose.resource

import org.maplibre.compose.logging.MapLog
import org.maplibre.nativeffi.resource.ResourceResponse
import org.maplibre.nativeffi.resource.ResourceResponseStatus

class ResourceFailure(val reason: ResourceResponseStatus, val description: String)

class MlnFfiResourceReadException(val failure: ResourceFailure) : Exception(failure.description)

object PlatformResourcesKt {
    /** The bytes of the resource bundled on the class path under the path of [url] (after its scheme). */
    fun readPlatformResourceBytes(url: String): ByteArray =
        javaClass.classLoader!!.getResourceAsStream(url.substringAfter("://"))?.use { it.readBytes() }
            ?: throw MlnFfiResourceReadException(ResourceFailure(ResourceResponseStatus.NOT_FOUND, "No bundled resource $url"))
}

object MlnFfiResourceProviderKt {
    /** Logs the failure of the request tagged [requestTag] and answers it with [reason]. */
    @Suppress("FunctionName")
    fun failure_s6y2aUA(
        url: String,
        requestTag: String,
        reason: ResourceResponseStatus,
        description: String,
        cause: Throwable?,
        log: MapLog,
    ): ResourceResponse {
        log.warn("$requestTag $url: $description", cause)
        return ResourceResponse(reason)
    }
}
