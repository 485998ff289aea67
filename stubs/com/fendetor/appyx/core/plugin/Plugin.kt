/*
 * Stand-in for the navigation library's plugin (com.fendetor.appyx.core.plugin): what a node is
 * handed to extend it.
 */
package com.fendetor.appyx.core.plugin

interface Plugin
