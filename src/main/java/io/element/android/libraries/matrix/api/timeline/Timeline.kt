/*
 * A room's timeline.
 */
package io.element.android.libraries.matrix.api.timeline

interface Timeline
