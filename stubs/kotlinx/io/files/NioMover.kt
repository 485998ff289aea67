/*
 * Stand-in for kotlinx-io's NioMover, a name the app's shrunk build gave one of its own classes.
 */
package kotlinx.io.files

class NioMover
