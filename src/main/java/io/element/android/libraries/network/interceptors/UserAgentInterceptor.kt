/*
 * Sets the user agent on requests, from the provider it is built with.
 */
package io.element.android.libraries.network.interceptors

import io.element.android.libraries.network.useragent.DefaultUserAgentProvider

class UserAgentInterceptor(val userAgentProvider: DefaultUserAgentProvider)
