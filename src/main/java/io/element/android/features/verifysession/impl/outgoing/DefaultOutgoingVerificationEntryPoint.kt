/*
 * The outgoing session verification's entry point.
 */
package io.element.android.features.verifysession.impl.outgoing

class DefaultOutgoingVerificationEntryPoint
