/*
 * Extracts the vocal stem from a 16-bit stereo 44.1 kHz WAV by running an ONNX separation model
 * over fixed-length, overlapping segments. The whole input is loaded into memory. Each segment
 * goes to the model, and the vocal output is multiplied by a fade window and summed into
 * accumulators, together with the window itself. Frames that no later segment can reach are
 * divided by their summed weights, quantized and appended to the output. The header is written
 * first, because the output frame count always equals the input's. Cancellation and progress are
 * checked once per segment.
 */
package com.beldaza.seal.util

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.min

/**
 * 人声分离：逐段推理，重叠部分按窗口加权相加后归一化，流式写出 16-bit WAV。
 */
object MusicSeparator {

    const val SAMPLE_RATE = 44100
    const val CHANNELS = 2
    /**
     * Every model input is exactly this many frames, and shorter tails are zero-padded. A quarter
     * overlap gives OVERLAP 85995 and STRIDE 257985, so consecutive segments share 85995 frames.
     */
    const val SEGMENT = 343980
    const val OVERLAP = SEGMENT / 4       // 85995
    const val STRIDE = SEGMENT - OVERLAP  // 257985

    private const val VOCALS_ROW = 3              // 人声源在模型输出中的行号

    /**
     * Thrown before a segment starts when isCancelled returns true. The surrounding use blocks
     * still close the session and the output stream.
     */
    class CancelledException : Exception("cancelled")

    fun separateVocals(
        modelFile: File,
        wavIn: File,
        wavOut: File,
        onProgress: (Float) -> Unit,
        isCancelled: () -> Boolean,
    ) {
        // 读整首 PCM
        val (pcm, totalFrames) = readWavPcm16(wavIn)
        require(totalFrames > 0) { "empty audio" }

        val env = OrtEnvironment.getEnvironment()

        // NO_OPT + 关闭 memory-pattern；后者失败时忽略
        val so = OrtSession.SessionOptions().apply {
            setOptimizationLevel(OrtSession.SessionOptions.OptLevel.NO_OPT)
            runCatching { setMemoryPatternOptimization(false) }
            setIntraOpNumThreads(4)
        }

        val window = buildWindow()

        val mix = FloatArray(CHANNELS * SEGMENT)          // 每段输入 [1,2,343980]
        val segTrim = Array(CHANNELS) { FloatArray(SEGMENT) } // 加权累加的输出
        val segNorm = FloatArray(SEGMENT)                 // 窗口归一化

        /**
         * Ceiling division: 600000 frames gives (600000 + 257984) / 257985 = 3 chunks, starting at
         * 0, 257985 and 515970.
         */
        val numChunks = ((totalFrames + STRIDE - 1) / STRIDE).coerceAtLeast(1)

        // The options are closed last, after the session and the stream.
        so.use { BufferedOutputStream(FileOutputStream(wavOut)).use { stream ->
            writeWavHeader(stream, totalFrames)
            val outBytes = ByteArray(SEGMENT * CHANNELS * 2)
            val quantBuf = ByteBuffer.wrap(outBytes).order(ByteOrder.LITTLE_ENDIAN)

            env.createSession(modelFile.absolutePath, so).use { session ->
                val inName = session.inputNames.first()

                var writePos = 0

                for (chunkIdx in 0 until numChunks) {
                    if (isCancelled()) throw CancelledException()

                    val segStart = chunkIdx * STRIDE
                    val inLen = min(segStart + SEGMENT, totalFrames) - segStart

                    // zero-pad 输入
                    java.util.Arrays.fill(mix, 0f)
                    for (ch in 0 until CHANNELS) {
                        val base = ch * SEGMENT
                        for (i in 0 until inLen) {
                            // The model input is planar (all left samples, then all right), while
                            // pcm is interleaved. Dividing by 32768 maps shorts into [-1, 1).
                            mix[base + i] = pcm[(segStart + i) * CHANNELS + ch] / 32768f
                        }
                    }

                    // 推理完立即关闭输入 tensor 与输出结果
                    OnnxTensor.createTensor(env, FloatBuffer.wrap(mix), longArrayOf(1, CHANNELS.toLong(), SEGMENT.toLong()))
                        .use { tin ->
                            session.run(mapOf(inName to tin)).use { out ->
                                val fb = (out.get(0) as OnnxTensor).floatBuffer
                                for (ch in 0 until CHANNELS) {
                                    // The output is read as consecutive rows of SEGMENT floats,
                                    // two rows per source, so vocal left starts at row 6 and vocal
                                    // right at row 7.
                                    val si = (VOCALS_ROW * CHANNELS + ch) * SEGMENT
                                    val dst = segTrim[ch]
                                    for (i in 0 until inLen) dst[i] += fb[si + i] * window[i]
                                }
                            }
                        }
                    for (i in 0 until inLen) segNorm[i] += window[i]

                    // 写出已不再与后续段重叠的部分；最后一段写到结尾
                    val isLast = chunkIdx == numChunks - 1
                    // Frames before the next segment's start can receive no further contributions.
                    // For the first chunk writePos is 0, so trimLen is 257985 and the last 85995
                    // frames are held back.
                    val trimLen = (if (isLast) totalFrames else (chunkIdx + 1) * STRIDE) - writePos

                    // 16-bit 量化
                    quantBuf.clear()
                    for (i in 0 until trimLen) {
                        // The floor avoids dividing by zero where the summed window is 0. The very
                        // first frame is one such case, since window[0] is 0, and it comes out
                        // silent.
                        val denom = segNorm[i].coerceAtLeast(1e-8f)
                        for (ch in 0 until CHANNELS) {
                            val v = (segTrim[ch][i] / denom).coerceIn(-1f, 1f)
                            // Because v is clamped first, v * 32767 always fits in a Short.
                            quantBuf.putShort((v * 32767f).toInt().toShort())
                        }
                    }
                    // Each frame takes four bytes: two interleaved channels of two bytes each.
                    stream.write(outBytes, 0, trimLen * 4)

                    // 把未写出的重叠部分移到缓冲区开头
                    if (!isLast) {
                        // For every non-last chunk keepLen equals OVERLAP. The shift makes index 0
                        // line up with the next chunk's segStart, which equals writePos after the
                        // update below.
                        val keepLen = SEGMENT - trimLen
                        for (ch in 0 until CHANNELS) {
                            segTrim[ch].copyInto(segTrim[ch], 0, trimLen, trimLen + keepLen)
                            segTrim[ch].fill(0f, keepLen, SEGMENT)
                        }
                        segNorm.copyInto(segNorm, 0, trimLen, trimLen + keepLen)
                        segNorm.fill(0f, keepLen, SEGMENT)
                        writePos += trimLen
                    }

                    // Reports the fraction of chunks finished, which reaches exactly 1 on the last
                    // chunk.
                    onProgress((chunkIdx + 1).toFloat() / numChunks)
                }
            }
        } }
    }

    /**
     * Returns the interleaved samples and the frame count. The count comes from the bytes actually
     * read, which can be fewer than the data chunk declares if the stream ends early.
     */
    private fun readWavPcm16(file: File): Pair<ShortArray, Int> {
        BufferedInputStream(FileInputStream(file)).use { br ->
            var sampleRate = SAMPLE_RATE
            var numChannels = CHANNELS
            var audioFormat = 1           // 1 = PCM
            var bitsPerSample = 16

            val buf = ByteArray(12)
            if (br.read(buf) != 12) throw IllegalStateException("bad wav")
            val riff = String(buf, 0, 4, Charsets.UTF_8)
            val wave = String(buf, 8, 4, Charsets.UTF_8)
            if (riff != "RIFF" || wave != "WAVE") throw IllegalStateException("not wav")

            var dataSize = -1
            while (true) {
                val chunk = ByteArray(8)
                val n = br.read(chunk)
                if (n < 8) break
                val id = String(chunk, 0, 4, Charsets.UTF_8)
                val sz = ByteBuffer.wrap(chunk, 4, 4).order(ByteOrder.LITTLE_ENDIAN).int
                if (id == "fmt ") {
                    val fmt = ByteArray(sz)
                    check(br.read(fmt) == sz)
                    val fb = ByteBuffer.wrap(fmt).order(ByteOrder.LITTLE_ENDIAN)
                    // The fields are read in header order: format tag, channel count, sample rate,
                    // then bits per sample at offset 14. Any other fmt bytes are ignored.
                    audioFormat = fb.short.toInt()
                    numChannels = fb.short.toInt()
                    sampleRate = fb.int
                    bitsPerSample = fb.getShort(14).toInt()
                } else if (id == "data") {
                    dataSize = sz
                    break
                } else {
                    // RIFF chunks are padded to an even length, so an odd size skips one extra
                    // byte. A single skip may stop at the end of the buffered bytes, so it loops.
                    var left = sz.toLong() + (sz % 2)
                    while (left > 0) {
                        val skipped = br.skip(left)
                        if (skipped <= 0) break
                        left -= skipped
                    }
                }
            }
            check(dataSize > 0) { "no data chunk" }
            // Only plain 16-bit PCM stereo at SAMPLE_RATE gets past this check. Anything else fails
            // with IllegalStateException.
            check(audioFormat == 1 && numChannels == 2 && sampleRate == SAMPLE_RATE && bitsPerSample == 16) {
                "unexpected wav format: fmt=$audioFormat ch=$numChannels rate=$sampleRate bits=$bitsPerSample"
            }

            // 读全量 PCM
            val raw = ByteArray(dataSize)
            var pos = 0
            // This loops because a single read may return fewer bytes than requested.
            while (pos < dataSize) {
                val r = br.read(raw, pos, dataSize - pos)
                if (r <= 0) break
                pos += r
            }
            val shorts = ShortArray(pos / 2)
            ByteBuffer.wrap(raw, 0, pos).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts)
            val totalFrames = pos / 2 / CHANNELS
            return shorts to totalFrames
        }
    }

    /**
     * Writes a canonical 44-byte header. The RIFF size is 36 plus the data size, covering
     * everything after the first eight bytes. The byte rate is 176400 and the block align is 4.
     */
    private fun writeWavHeader(out: BufferedOutputStream, totalFrames: Int) {
        val dataSize = totalFrames * CHANNELS * 2
        val h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        h.put("RIFF".toByteArray(Charsets.UTF_8)); h.putInt(36 + dataSize)
        h.put("WAVE".toByteArray(Charsets.UTF_8))
        h.put("fmt ".toByteArray(Charsets.UTF_8)); h.putInt(16)
        h.putShort(1).putShort(CHANNELS.toShort()).putInt(SAMPLE_RATE)
        h.putInt(SAMPLE_RATE * CHANNELS * 2).putShort((CHANNELS * 2).toShort()).putShort(16)
        h.put("data".toByteArray(Charsets.UTF_8)); h.putInt(dataSize)
        out.write(h.array())
    }

    // 两端线性淡入淡出、中间为 1 的窗口
    private fun buildWindow(): FloatArray {
        val window = FloatArray(SEGMENT) { 1f }
        // i runs to OVERLAP - 1, so each ramp goes from 0 to exactly 1. Where one segment fades
        // out and the next fades in, the two weights sum to 1.
        for (i in 0 until OVERLAP) {
            val w = i.toFloat() / (OVERLAP - 1)
            window[SEGMENT - 1 - i] = w
            window[i] = w
        }
        return window
    }
}
