/* Stand-in for JavaCPP's LongPointer (org.bytedeco.javacpp): a buffer of longs a native call writes. */
package org.bytedeco.javacpp

class LongPointer(size: Long) : AutoCloseable {
    private val values = LongArray(size.toInt())

    fun put(index: Long, value: Long): LongPointer = apply { values[index.toInt()] = value }

    fun get(): Long = values[0]

    /** The buffer is the garbage collector's to free. */
    override fun close() {}
}
