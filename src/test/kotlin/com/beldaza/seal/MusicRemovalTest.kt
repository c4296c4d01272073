/*
 * Runs the music-removal page end to end: a local HTTP server serves the model, host ffmpeg makes
 * the clips, and ffprobe checks the outputs. Robolectric does not run started services, so every
 * press is followed by runService. The service state is a companion flow shared across tests, so
 * tearDown waits for each job to end.
 */
package com.beldaza.seal

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.beldaza.seal.util.vocalsModel
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The music-removal page driving the real service; ffmpeg makes the media, a local server the model. */
@RunWith(RobolectricTestRunner::class)
class MusicRemovalTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Port 0 lets the system choose a free port, which setUp reads back for the URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var service: MusicRemovalService? = null

    @Before fun setUp() {
        val model = vocalsModel()
        server.createContext("/vocals.onnx") { exchange ->
            exchange.sendResponseHeaders(200, model.size.toLong())
            exchange.responseBody.use { it.write(model) }
        }
        server.start()
        // commit writes synchronously, so the URL is stored before the service reads it.
        app.getSharedPreferences(MusicRemovalService.SETTINGS, 0).edit()
            .putString(MusicRemovalService.KEY_MODEL_URL, "http://127.0.0.1:${server.address.port}/vocals.onnx").commit()
        rule.onNodeWithText("Remove music").performClick()
    }

    /** The host stops the service; its job ends before the next test's page reads the shared state. */
    @After fun tearDown() {
        // onDestroy sets the cancel flag and kills any running ffmpeg, so a leftover job ends
        // quickly.
        service?.onDestroy()
        val ended = setOf(MusicRemovalService.Status.DONE, MusicRemovalService.Status.ERROR, MusicRemovalService.Status.CANCELLED)
        // service == null covers tests that never started the service.
        rule.waitUntil(60_000) { service == null || MusicRemovalService.state.value.status in ended }
        server.stop(0)
    }

    /** Picks the file through the OpenDocument result that the picker button asks for. */
    private fun pick(file: File) {
        rule.onNodeWithText("Pick a file").performClick()
        // The shadow answers the picker's activity-for-result with the file's URI, as if the user
        // had chosen it.
        val shadow = shadowOf(rule.activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
    }

    /** The host's part: hands the intent that the page started to the service. */
    private fun runService() {
        val intent = shadowOf(app).nextStartedService
        // One instance is reused, so a later Cancel reaches the instance whose flag and process
        // the running job uses.
        val running = service ?: Robolectric.buildService(MusicRemovalService::class.java, intent).create().get()
        service = running
        running.onStartCommand(intent, 0, 1)
    }

    private fun press(text: String) {
        rule.onNodeWithText(text).performScrollTo().performClick()
        runService()
    }

    /** Waits for the page's text that contains the given part, and returns it. */
    private fun awaitText(part: String, timeoutMillis: Long = 60_000): String {
        // Matches by substring because the node's text holds more than the part, e.g. a path after
        // "Done".
        rule.waitUntil(timeoutMillis) { rule.onAllNodes(hasText(part, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        return rule.onAllNodes(hasText(part, substring = true)).fetchSemanticsNodes().first()
            .config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString()
    }

    /** The output path under the done text, once the job is done. */
    private fun awaitOutput(suffix: String): File {
        val text = awaitText(suffix)
        // Expects the done text to be "Done", a newline, then the absolute output path.
        assertTrue(text, text.startsWith("Done\n"))
        return File(text.removePrefix("Done\n")).also { assertTrue(it.exists()) }
    }

    private fun streams(file: File): List<String> {
        // Prints each stream's codec type on its own line in stream order, e.g. "video" then
        // "audio".
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", file.path).start()
        return probe.inputStream.bufferedReader().readLines().also { probe.waitFor() }
    }

    @Test fun videoModeGivesTheVideoWithTheVocals() {
        rule.onNodeWithText("Start").assertIsNotEnabled()
        pick(clip)
        rule.onNodeWithText("Start").assertIsEnabled()
        press("Start")
        assertEquals(listOf("video", "audio"), streams(awaitOutput("video_vocals.mp4")))
    }

    @Test fun audioModeGivesAnAudioFile() {
        pick(clip)
        rule.onNodeWithText("Audio only").performClick()
        press("Start")
        assertEquals(listOf("audio"), streams(awaitOutput("video_vocals.m4a")))
    }

    @Test fun compressionFollowsThePreset() {
        pick(clip)
        rule.onNodeWithText("Light").performScrollTo().performClick()
        press("Compress")
        // Light is expected to give CRF 23 and Heavy CRF 33; the higher CRF must give the smaller
        // file.
        val light = awaitOutput("video_crf23.mp4")
        rule.onNodeWithText("Heavy").performScrollTo().performClick()
        press("Compress")
        val heavy = awaitOutput("video_crf33.mp4")
        assertTrue(heavy.length() < light.length())
    }

    @Test fun cancelStopsTheJob() {
        pick(longClip)
        press("Compress")
        // Waiting for "Compressing" means ffmpeg is working on the long clip when Cancel arrives.
        awaitText("Compressing")
        press("Cancel")
        awaitText("Cancelled")
        rule.onNodeWithText("Start").assertIsEnabled()
        // With no preset chosen the name carries CRF 28. ffmpeg() deletes the output of a killed
        // run, so no file may remain.
        assertFalse(File(app.getExternalFilesDir(null), "video_crf28.mp4").exists())
    }

    @Test fun aFileThatIsNoMediaShowsTheError() {
        // ffmpeg's last error line becomes the message shown after "Failed: ".
        pick(File.createTempFile("notes", ".txt").apply { writeText("no media here") })
        press("Start")
        assertTrue(awaitText("Failed: ").contains("Invalid data found"))
    }

    companion object {
        private val dir = Files.createTempDirectory("media").toFile()

        /**
         * Builds a test input in the temp directory; ffmpeg must exit 0, and its log is discarded.
         */
        private fun ffmpeg(vararg args: String, name: String) = File(dir, name).also {
            val command = listOf("ffmpeg", "-nostdin", "-v", "error", "-y") + args + it.path
            assertEquals(0, ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor())
        }

        /** Two seconds of a test pattern with a tone. */
        private val clip by lazy {
            // lavfi generates a 160x120 test pattern at 10 fps and a 440 Hz tone, each two seconds
            // long.
            ffmpeg(
                "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-c:v", "libx264", "-c:a", "aac", "-shortest",
                name = "clip.mp4",
            )
        }

        /** Long enough that its compression is still running when cancel comes. */
        private val longClip by lazy {
            // Thirty seconds at 640x480 and 25 fps, with no audio, so re-encoding it lasts long
            // enough to cancel.
            ffmpeg("-f", "lavfi", "-i", "testsrc2=duration=30:size=640x480:rate=25", "-c:v", "mpeg4", "-q:v", "10", name = "long.mp4")
        }
    }
}
