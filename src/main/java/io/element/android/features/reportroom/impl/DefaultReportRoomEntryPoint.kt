/*
 * The report-room entry point.
 */
package io.element.android.features.reportroom.impl

class DefaultReportRoomEntryPoint
