/*
 * Stand-in for the map library's resource response (org.maplibre.nativeffi.resource): the status
 * of a resource request and, when it succeeded, the bytes.
 */
package org.maplibre.nativeffi.resource

enum class ResourceResponseStatus { OK, NOT_FOUND }

class ResourceResponse(val status: ResourceResponseStatus) {
    var responseBytes: ByteArray? = null
}
