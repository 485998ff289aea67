/*
 * The call screen's picture-in-picture presenter.
 */
package io.element.android.features.call.impl.pip

import coil3.Extras

class PictureInPicturePresenter(val pipSupport: Extras.Key)
