/*
 * The user profile screen's parts as compiled code reads them: its top bar's title.
 */
package io.element.android.features.userprofile.shared

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import cc.plotina.x.R

object UserProfileViewKt {
    val title: (Composer, Int) -> Unit = { _, _ -> Text(stringResource(R.string.common_profile)) }
}
