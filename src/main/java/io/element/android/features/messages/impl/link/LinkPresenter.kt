/*
 * The link presenter, a class the app's shrunk build merged two into: classId tells which.
 */
package io.element.android.features.messages.impl.link

class LinkPresenter(val classId: Int)
