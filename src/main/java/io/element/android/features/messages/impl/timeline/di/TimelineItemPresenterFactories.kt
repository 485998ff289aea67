/*
 * The timeline item presenter factories.
 */
package io.element.android.features.messages.impl.timeline.di

class TimelineItemPresenterFactories
