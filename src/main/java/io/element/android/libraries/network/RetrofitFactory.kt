/*
 * Builds Retrofit instances; the push gateway API factory is built from it.
 */
package io.element.android.libraries.network

class RetrofitFactory
