/*
 * Stand-in for Compose UI's vector images (androidx.compose.ui.graphics.vector): nothing is drawn,
 * so an image is only the name of the drawable it comes from.
 */
package androidx.compose.ui.graphics.vector

class ImageVector(val name: String) {
    companion object
}
