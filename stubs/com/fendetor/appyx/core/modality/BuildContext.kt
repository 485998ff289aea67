/*
 * Stand-in for the navigation library's build context (com.fendetor.appyx.core.modality): what a
 * node is made in. Nothing reads it here, so it holds nothing.
 */
package com.fendetor.appyx.core.modality

class BuildContext
