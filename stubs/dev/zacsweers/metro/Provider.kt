/*
 * Stand-in for Metro's runtime (dev.zacsweers.metro): a provider hands out an instance each time
 * it is invoked. Java code calls it as a Function0.
 */
package dev.zacsweers.metro

interface Provider<T> : () -> T
