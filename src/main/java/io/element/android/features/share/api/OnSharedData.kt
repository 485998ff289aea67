/*
 * Called with the data shared to the app.
 */
package io.element.android.features.share.api

interface OnSharedData
