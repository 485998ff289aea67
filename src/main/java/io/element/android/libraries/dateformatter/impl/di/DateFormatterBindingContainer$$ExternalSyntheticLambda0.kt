/*
 * A lambda class the build made in the date formatter bindings; the date formatters keep it.
 */
package io.element.android.libraries.dateformatter.impl.di

class `DateFormatterBindingContainer$$ExternalSyntheticLambda0`
