/*
 * A lambda class the build made in the network bindings, with the HTTP client it closes over.
 */
package io.element.android.libraries.network.di

import okhttp3.OkHttpClient

class `NetworkBindingContainer$$ExternalSyntheticLambda0`(val okHttpClient: OkHttpClient)
