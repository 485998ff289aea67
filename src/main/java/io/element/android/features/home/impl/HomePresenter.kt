/*
 * The home screen's presenter, as the node factories hand it on.
 */
package io.element.android.features.home.impl

class HomePresenter
