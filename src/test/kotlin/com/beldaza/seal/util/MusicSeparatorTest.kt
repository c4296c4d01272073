/*
 * Runs MusicSeparator.separateVocals on WAV files written to a temporary directory, using the
 * vocalsModel ONNX model, whose vocals are the negated input. The tests cover the output samples
 * and header, a metadata chunk larger than the read buffer, cancellation between segments, and the
 * exact messages for refused inputs.
 */
package com.beldaza.seal.util

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MusicSeparatorTest {
    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own directory and model
     * file.
     */
    private val dir = Files.createTempDirectory("separator").toFile()
    private val model = File(dir, "model.onnx").apply { writeBytes(vocalsModel()) }
    private val wavIn = File(dir, "in.wav")
    private val wavOut = File(dir, "out.wav")

    /** Left and right differ, so a swapped channel or a wrong source row shows. */
    private fun sample(frame: Int, channel: Int) = (frame * (channel + 3) % 20000) - 10000 * channel

    @Test fun separatesInSegmentsIntoAWavOfTheVocals() {
        val frames = 600000
        writeWav(wavIn, frames, sample = ::sample)
        val progress = mutableListOf<Float>()
        MusicSeparator.separateVocals(model, wavIn, wavOut, { progress += it }, { false })

        // The 600000 frames are processed in three segments, and each segment reports the fraction
        // done so far.
        assertEquals(listOf(1f / 3, 2f / 3, 1f), progress)
        val out = ByteBuffer.wrap(wavOut.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        val header = wavIn.readBytes().copyOf(44)
        assertTrue(header.contentEquals(wavOut.readBytes().copyOf(44)))
        // The output is the 44 header bytes plus 4 bytes per frame, since there are two 16-bit
        // channels.
        assertEquals(44 + frames * 4, out.limit())
        out.position(44)
        for (i in 0 until frames) for (ch in 0..1) {
            // Each sample is negated after being scaled by 1/32768 and back by 32767. For example,
            // sample(1, 0) = 3 gives -2.9999, which truncates to -2, and the tolerance of 1
            // absorbs such rounding. Frame 0 is expected to be silent in both channels.
            val expected = if (i == 0) 0 else (-sample(i, ch) / 32768f * 32767f).toInt()
            val actual = out.short.toInt()
            assertTrue("frame $i channel $ch: $actual, not $expected", abs(actual - expected) <= 1)
        }
    }

    @Test fun skipsAMetadataChunkLargerThanTheReadBuffer() {
        writeWav(wavIn, 1000, metadata = 20000, sample = ::sample)
        MusicSeparator.separateVocals(model, wavIn, wavOut, {}, { false })
        assertEquals(44 + 1000 * 4, wavOut.length().toInt())
    }

    @Test fun cancelStopsBeforeTheNextSegment() {
        writeWav(wavIn, 600000, sample = ::sample)
        val progress = mutableListOf<Float>()
        assertThrows(MusicSeparator.CancelledException::class.java) {
            // The cancel check turns true once the first progress value arrives, so it throws
            // before the second segment starts.
            MusicSeparator.separateVocals(model, wavIn, wavOut, { progress += it }, { progress.isNotEmpty() })
        }
        assertEquals(listOf(1f / 3), progress)
    }

    @Test fun otherWavFormatsAndFilesAreRefused() {
        val refused = mapOf<String, (File) -> Unit>(
            "unexpected wav format: fmt=1 ch=1 rate=44100 bits=16" to { writeWav(it, 100, channels = 1) },
            "unexpected wav format: fmt=1 ch=2 rate=48000 bits=16" to { writeWav(it, 100, rate = 48000) },
            "unexpected wav format: fmt=1 ch=2 rate=44100 bits=24" to { writeWav(it, 100, bits = 24) },
            "not wav" to { it.writeText("this is a text file, not audio") },
            "no data chunk" to { writeWav(it, 100, data = false) },
        )
        for ((message, write) in refused) {
            // Every case rewrites the same input file before the call.
            write(wavIn)
            val e = assertThrows(IllegalStateException::class.java) {
                MusicSeparator.separateVocals(model, wavIn, wavOut, {}, { false })
            }
            assertEquals(message, e.message)
        }
    }
}
