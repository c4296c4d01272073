package com.beldaza.seal.util

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Protobuf bytes of the given fields: a Number is a varint, a String or ByteArray is length-delimited. */
private fun proto(vararg fields: Pair<Int, Any>): ByteArray {
    val out = ByteArrayOutputStream()
    fun varint(value: Long) {
        var v = value
        while (v and 0x7fL.inv() != 0L) {
            out.write(((v and 0x7f) or 0x80).toInt())
            v = v ushr 7
        }
        out.write(v.toInt())
    }
    for ((number, value) in fields) {
        if (value is Number) {
            varint(number.toLong() shl 3)
            varint(value.toLong())
        } else {
            val bytes = if (value is String) value.toByteArray() else value as ByteArray
            varint((number.toLong() shl 3) or 2)
            varint(bytes.size.toLong())
            out.write(bytes)
        }
    }
    return out.toByteArray()
}

private fun floatTensor(name: String, vararg dims: Int) =
    proto(1 to name, 2 to proto(1 to proto(1 to 1, 2 to proto(*dims.map { 1 to proto(1 to it) }.toTypedArray()))))

/**
 * A tiny stand-in for the separation model, as ONNX bytes: input "mix" [1, 2, SEGMENT], output
 * Concat(mix, mix, mix, -mix) along axis 1, so the vocals (rows 6 and 7) are the input negated.
 */
fun vocalsModel(): ByteArray {
    val segment = MusicSeparator.SEGMENT
    val graph = proto(
        1 to proto(1 to "mix", 2 to "neg", 4 to "Neg"),
        1 to proto(1 to "mix", 1 to "mix", 1 to "mix", 1 to "neg", 2 to "sources", 4 to "Concat", 5 to proto(1 to "axis", 3 to 1, 20 to 2)),
        2 to "vocals",
        11 to floatTensor("mix", 1, 2, segment),
        12 to floatTensor("sources", 1, 8, segment),
    )
    return proto(1 to 8, 7 to graph, 8 to proto(2 to 13))
}

/**
 * A PCM WAV, with an optional LIST chunk of [metadata] bytes before the data; without data, only the
 * RIFF header and the fmt chunk. The header says [bits] per sample, while samples are 16-bit.
 */
fun writeWav(file: File, frames: Int, channels: Int = 2, rate: Int = 44100, bits: Int = 16, data: Boolean = true, metadata: Int = 0, sample: (Int, Int) -> Int = { _, _ -> 0 }) {
    val dataSize = if (data) frames * channels * 2 else 0
    val listSize = if (metadata > 0) 8 + metadata else 0
    val b = ByteBuffer.allocate(44 + listSize + dataSize).order(ByteOrder.LITTLE_ENDIAN)
    b.put("RIFF".toByteArray()).putInt(36 + listSize + dataSize).put("WAVE".toByteArray())
    b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(channels.toShort()).putInt(rate)
        .putInt(rate * channels * bits / 8).putShort((channels * bits / 8).toShort()).putShort(bits.toShort())
    if (metadata > 0) b.put("LIST".toByteArray()).putInt(metadata).put(ByteArray(metadata) { 'd'.code.toByte() })
    if (data) {
        b.put("data".toByteArray()).putInt(dataSize)
        for (i in 0 until frames) for (ch in 0 until channels) b.putShort(sample(i, ch).toShort())
    }
    file.writeBytes(b.array().copyOf(b.position()))
}
