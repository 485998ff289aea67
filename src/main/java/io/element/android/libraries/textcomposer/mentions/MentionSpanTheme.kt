/*
 * The mention spans' theme and updater.
 */
package io.element.android.libraries.textcomposer.mentions

class MentionSpanTheme

class MentionSpanUpdater
