/*
 * Stand-in for AndroidSVG's SVG, a name the app's shrunk build gave one of its own classes: it
 * keeps what it is built from.
 */
package com.caverock.androidsvg

class SVG(
    val companion: Any?,
    val loginEntryPoint: Any?,
    val lock: Any?,
    val permalinkParser: Any?,
    val shareIntentHandler: Any?,
)
