/*
 * An item of the home screen's navigation bar.
 */
package io.element.android.features.home.impl

class HomeNavigationBarItem
