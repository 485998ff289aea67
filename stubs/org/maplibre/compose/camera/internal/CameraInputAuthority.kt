/*
 * Stand-in for maplibre-compose's camera input authority (org.maplibre.compose.camera.internal):
 * each programmatic camera claim supersedes the ones before it, and its proof applies only while
 * it is the latest claim, its coroutine runs and the map is open.
 */
package org.maplibre.compose.camera.internal

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import org.maplibre.compose.map.MapState

class CameraInputAuthority(private val owner: MapState) {
    private val claims = AtomicLong()

    fun beginProgrammatic(job: Job? = null): Proof = Proof(claims.incrementAndGet(), job)

    inner class Proof(private val claim: Long, private val job: Job?) {
        fun canApply(): Boolean = claim == claims.get() && job?.isActive != false && !owner.isClosed
    }
}
