/*
 * The knock requests list entry point.
 */
package io.element.android.features.knockrequests.impl.list

class DefaultKnockRequestsListEntryPoint
