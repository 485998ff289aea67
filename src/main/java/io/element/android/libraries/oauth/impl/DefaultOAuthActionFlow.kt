/*
 * The OAuth action flow.
 */
package io.element.android.libraries.oauth.impl

class DefaultOAuthActionFlow
