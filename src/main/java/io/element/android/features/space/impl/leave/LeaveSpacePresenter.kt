/*
 * The leave-space presenter, a class the app's shrunk build merged others into: classId tells
 * which, with the one value each is built from; and its assisted factory, as the graph implements
 * it.
 */
package io.element.android.features.space.impl.leave

class LeaveSpacePresenter(val classId: Int, val dependency: Any) {
    interface Factory {
        class Impl : Factory
    }
}
