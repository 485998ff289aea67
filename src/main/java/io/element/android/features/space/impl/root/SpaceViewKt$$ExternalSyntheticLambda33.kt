/*
 * One of the lambda classes the build merged from the space screens; classId picks the body. The
 * factories use id 3, the secure backup setup machine's spec, which declares no transition this
 * slice reaches.
 */
package io.element.android.features.space.impl.root

class `SpaceViewKt$$ExternalSyntheticLambda33`(private val classId: Int) : (Any?) -> Unit {
    override fun invoke(builder: Any?) = Unit
}
