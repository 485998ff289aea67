/*
 * One of the lambda classes the build merged from the avatar code; classId picks the body. Id 14
 * is the event sink of the permissions that are never asked for: it ignores every event.
 */
package io.element.android.libraries.matrix.ui.safety

class `AvatarsKt$$ExternalSyntheticLambda0`(private val classId: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) = Unit
}
