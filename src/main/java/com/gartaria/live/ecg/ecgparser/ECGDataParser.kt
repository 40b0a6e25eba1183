/*
 * Turns raw ECG packets into ByteBuffers on a caller-supplied queue, with getParser choosing the
 * handling by packet length. Every parse first passes a sample width and packet size to
 * ADCConverter, then queues data, then calls onDrawCheck. The 48- and 194-byte variants queue the
 * packet unchanged. The 214-byte variant unpacks two interleaved leads into ten 48-byte buffers.
 */
package com.gartaria.live.ecg.ecgparser

import com.gartaria.live.utils.ADCConverter
import java.nio.ByteBuffer
import java.util.Queue

enum class ECGDataParser(val dataSize: Int) {
    ECG_48(ECGDATA_48) {
        override fun parse(data: ByteArray, ecgDataQueue: Queue<ByteBuffer>, onDrawCheck: () -> Unit) {
            ADCConverter.setADCValue(24)
                ADCConverter.setDataSize(ECGDATA_48)
            ecgDataQueue.add(ByteBuffer.wrap(data))
            onDrawCheck()
        }
    },
    ECG_194(ECGDATA_194) {
        // Partial data keyed by device name; this enum constant holds a single map that every
        // caller shares, and it lasts between calls.
        private val chunkCache: MutableMap<String, MutableList<ByteArray>> = mutableMapOf()

        override fun parse(data: ByteArray, ecgDataQueue: Queue<ByteBuffer>, onDrawCheck: () -> Unit) {
            ADCConverter.setADCValue(24)
                ADCConverter.setDataSize(ECGDATA_194)
            ecgDataQueue.add(ByteBuffer.wrap(data))
            onDrawCheck()
        }

        // Appends the chunk and returns a 194-byte packet once the cached total reaches 194,
        // otherwise null. Extra bytes are dropped with the cache: chunks of 100 and 100 copy 100 +
        // 94 and discard 6.
        fun processChunk(
            deviceName: String,
            chunk: ByteArray,
        ): ByteBuffer? {
            val cachedChunks = chunkCache.getOrPut(deviceName) { mutableListOf() }
            cachedChunks.add(chunk)

            val totalSize = cachedChunks.sumOf { it.size }
            if (totalSize >= ECGDATA_194) {
                val combinedArray = ByteArray(ECGDATA_194)
                var offset = 0

                for (array in cachedChunks) {
                    // Caps the final copy so it fits; offset may then pass 194, which ends the
                    // loop.
                    val copySize = minOf(array.size, ECGDATA_194 - offset)
                    System.arraycopy(array, 0, combinedArray, offset, copySize)
                    offset += array.size

                    if (offset >= ECGDATA_194) {
                        break
                    }
                }

                chunkCache.remove(deviceName)
                return ByteBuffer.wrap(combinedArray)
            }

            return null
        }
    },
    ECG_214(ECGDATA_214) {
        override fun parse(data: ByteArray, ecgDataQueue: Queue<ByteBuffer>, onDrawCheck: () -> Unit) {
            ADCConverter.setADCValue(16)
                ADCConverter.setDataSize(ECGDATA_214)
            val byteBufferI = createByteBuffer(data, 8, 4)
            val byteBufferII = createByteBuffer(data, 10, 4)

            distributeDataToQueue(
                data, ecgDataQueue,
                byteBufferI, byteBufferII,
            )
            onDrawCheck()
        }

        // Widens each 2-byte sample to 3 bytes with a zero high byte. For 214 bytes, i runs 8, 12
        // … 204 (or 10 … 206), giving 50 samples that exactly fill 150 bytes.
        private fun createByteBuffer(data: ByteArray, start: Int, step: Int): ByteBuffer {
            val buffer = ByteBuffer.allocate(150)
            for (i in start until (data.size - 6) step step) {
                buffer.put(0)
                buffer.put(data[i]) // 상위 바이트
                buffer.put(data[i + 1]) // 하위 바이트
            }
            buffer.rewind()
            return buffer
        }

        private fun computeBytesIII(bytesI: ByteBuffer, bytesII: ByteBuffer, data: ByteArray): ByteBuffer {
            val buffer = ByteBuffer.allocate(150)
            if (data[5].toUByte().toInt() != 0) {
                for (i in 0 until 50) {
                    val data1 = ByteArray(3)
                    bytesI.get(data1)
                    val data2 = ByteArray(3)
                    bytesII.get(data2)
                    buffer.put(
                        ADCConverter.intToByteArray(
                            ADCConverter.byteArrayToInt(data2) - ADCConverter.byteArrayToInt(data1)
                        )
                    )
                }
                bytesI.rewind()
                bytesII.rewind()
                buffer.rewind()
            }
            return buffer
        }

        // Splits each lead's 50 samples into ten buffers of five. Bytes 0–14 hold lead I, 15–29
        // hold lead II and 30–44 stay zero, followed by flag, zero and sequence at 45–47, which is
        // where EcgDataBlock48 reads them.
        private fun distributeDataToQueue(
            data: ByteArray,
            ecgDataQueue: Queue<ByteBuffer>,
            bytesI: ByteBuffer,
            bytesII: ByteBuffer,
        ) {
            for (i in 0 until 10) {
                val buffer = ByteBuffer.allocate(48)
                buffer.put(bytesI.array(), i * 15, 15)
                buffer.put(bytesII.array(), i * 15, 15)
                buffer.put(45, data[5])
                buffer.put(46, 0)
                buffer.put(47, data[0])
                buffer.rewind()
                ecgDataQueue.add(buffer)
            }
        }
    };

    abstract fun parse(data: ByteArray, ecgDataQueue: Queue<ByteBuffer>, onDrawCheck: () -> Unit)

    companion object {
        // Returns null for any length other than 48, 194 or 214.
        fun getParser(dataSize: Int): ECGDataParser? {
            return values().find { it.dataSize == dataSize }
        }
    }
}
