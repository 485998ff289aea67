/*
 * The rich text editor's resources helper.
 */
package io.element.android.wysiwyg.utils

class AndroidResourcesHelper
