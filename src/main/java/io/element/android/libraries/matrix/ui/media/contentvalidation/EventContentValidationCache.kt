/*
 * Caches the validation of event contents.
 */
package io.element.android.libraries.matrix.ui.media.contentvalidation

class EventContentValidationCache
