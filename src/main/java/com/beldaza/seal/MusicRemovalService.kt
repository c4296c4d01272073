/*
 * Runs music removal and video compression as a started service, doing the work in an IO
 * coroutine. Progress goes to a state flow in the companion, which the UI reads without binding.
 * start, startCompress and cancel send intents that onStartCommand turns into a job. Removal
 * fetches the model if absent, extracts a stereo WAV with ffmpeg, separates vocals, then encodes
 * them alone or onto the original video. Cancelling sets a volatile flag and kills the running
 * ffmpeg; stage checks that flag between steps.
 */
package com.beldaza.seal

import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import com.beldaza.seal.util.MusicSeparator
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Runs music removal (model download, audio extraction, vocal separation, encoding) and video
 * compression off the main thread and reports through [state]. ffmpeg runs as a process; its path
 * and the model's URL are settings (the shared preferences [SETTINGS]).
 */
class MusicRemovalService : Service() {
    enum class Status { IDLE, DOWNLOADING_MODEL, EXTRACTING, SEPARATING, ENCODING, COMPRESSING, DONE, ERROR, CANCELLED }

    data class State(
        val status: Status = Status.IDLE,
        val progress: Float = 0f,
        val outputPath: String? = null,
        val error: String? = null,
    )

    /**
     * SupervisorJob keeps one failed job from cancelling the scope for later starts. IO suits the
     * blocking process and file work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null
    /**
     * Set on the main thread by onStartCommand and read on the job's thread, hence volatile. Each
     * new start resets it to false.
     */
    @Volatile private var cancelled = false
    @Volatile private var process: Process? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A cancel only sets the flag and kills the current process; the job itself notices and
        // reports CANCELLED. With no active job nothing else would stop the service, so it stops
        // here.
        if (intent?.action == ACTION_CANCEL) {
            cancelled = true
            process?.destroy()
            if (job?.isActive != true) stopSelf()
            return START_NOT_STICKY
        }
        // A start without a URI is ignored.
        val uri = intent?.data ?: return START_NOT_STICKY
        val name = intent.getStringExtra(EXTRA_NAME) ?: "video"
        cancelled = false
        job = scope.launch {
            // Every outcome replaces the state once: DONE with progress 1 and the path, or ERROR
            // with the message. When the flag is set, any exception counts as CANCELLED, e.g. the
            // IOException from an ffmpeg killed by cancel.
            _state.value = try {
                val output = if (intent.action == ACTION_COMPRESS) {
                    compress(uri, name, intent.getIntExtra(EXTRA_CRF, 28))
                } else {
                    removeMusic(uri, name, intent.getBooleanExtra(EXTRA_AUDIO_ONLY, false))
                }
                State(Status.DONE, 1f, outputPath = output.absolutePath)
            } catch (e: Exception) {
                if (cancelled) State(Status.CANCELLED) else State(Status.ERROR, error = e.message ?: e.toString())
            }
            // Runs after every job, whether it succeeded, failed or was cancelled.
            stopSelf()
        }
        // START_NOT_STICKY: if the system kills the process, the service is not recreated with a
        // null intent.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        cancelled = true
        process?.destroy()
        super.onDestroy()
    }

    /**
     * The model comes first, so a missing URL fails before any copying. The copied input, the mix
     * and the vocals are cache temp files deleted in finally on every path; only the output
     * remains.
     */
    private fun removeMusic(uri: Uri, name: String, audioOnly: Boolean): File {
        val model = fetchModel()
        stage(Status.EXTRACTING)
        val input = copyInput(uri)
        val mix = File.createTempFile("mix", ".wav", cacheDir)
        val vocals = File.createTempFile("vocals", ".wav", cacheDir)
        try {
            // Decodes only the audio, as 16-bit stereo WAV at the separator's sample rate,
            // dropping the video.
            ffmpeg("-i", input.path, "-vn", "-ac", "2", "-ar", "${MusicSeparator.SAMPLE_RATE}", "-c:a", "pcm_s16le", mix.path)
            stage(Status.SEPARATING)
            // Separator progress replaces the state directly; isCancelled lets it stop at its own
            // checkpoints.
            MusicSeparator.separateVocals(
                model,
                mix,
                vocals,
                onProgress = { _state.value = State(Status.SEPARATING, it) },
                isCancelled = { cancelled },
            )
            stage(Status.ENCODING)
            return if (audioOnly) {
                outputFile(name, "vocals.m4a").also { ffmpeg("-i", vocals.path, "-c:a", "aac", it.path) }
            } else {
                outputFile(name, "vocals.mp4").also {
                    // Takes the video from the first input and the audio from the vocals. The
                    // video is copied unchanged, and -shortest ends the file at the shorter
                    // stream.
                    ffmpeg(
                        "-i", input.path, "-i", vocals.path, "-map", "0:v:0", "-map", "1:a:0",
                        "-c:v", "copy", "-c:a", "aac", "-shortest", it.path,
                    )
                }
            }
        } finally {
            input.delete()
            mix.delete()
            vocals.delete()
        }
    }

    /**
     * The output name carries the CRF, e.g. 23 gives "<name>_crf23.mp4". A larger CRF trades
     * quality for size.
     */
    private fun compress(uri: Uri, name: String, crf: Int): File {
        stage(Status.COMPRESSING)
        val input = copyInput(uri)
        try {
            return outputFile(name, "crf$crf.mp4").also {
                ffmpeg("-i", input.path, "-c:v", "libx264", "-crf", "$crf", "-c:a", "aac", it.path)
            }
        } finally {
            input.delete()
        }
    }

    /** The model, fetched once into the app's files. */
    private fun fetchModel(): File {
        // Only the rename below creates this name, so its presence means a completed download.
        val model = File(filesDir, "vocals.onnx")
        if (model.exists()) return model
        stage(Status.DOWNLOADING_MODEL)
        val url = settings().getString(KEY_MODEL_URL, null) ?: throw IOException("no model URL is set ($KEY_MODEL_URL)")
        val part = File(filesDir, "vocals.onnx.part")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("model download: HTTP ${connection.responseCode}")
            }
            val total = connection.contentLengthLong
            connection.inputStream.use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var done = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        // Checked for each buffer so a cancel stops a long download. The .part
                        // file is left behind and truncated by the next attempt.
                        if (cancelled) throw MusicSeparator.CancelledException()
                        output.write(buffer, 0, n)
                        done += n
                        // Progress is shown only when the server sent a length, since
                        // contentLengthLong is -1 otherwise; e.g. 3 MiB of 12 gives 0.25.
                        if (total > 0) _state.value = State(Status.DOWNLOADING_MODEL, done.toFloat() / total)
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
        // Renaming only after both streams are closed keeps a half-written model from ever being
        // taken as the model.
        if (!part.renameTo(model)) throw IOException("cannot store the model")
        return model
    }

    private fun stage(status: Status) {
        // Each stage change is a cancellation checkpoint and resets progress to 0.
        if (cancelled) throw MusicSeparator.CancelledException()
        _state.value = State(status)
    }

    /** ffmpeg reads files, so the picked document is copied into the cache first. */
    private fun copyInput(uri: Uri): File {
        val file = File.createTempFile("input", null, cacheDir)
        // !! throws if the resolver returns no stream; the job's catch reports that as ERROR.
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    private fun outputFile(name: String, suffix: String): File {
        val dir = getExternalFilesDir(null) ?: filesDir
        // Drops the last extension, e.g. "clip.mp4" with "vocals.mp4" gives "clip_vocals.mp4". A
        // name without a dot, such as "video", is kept whole.
        return File(dir, "${name.substringBeforeLast('.')}_$suffix")
    }

    private fun ffmpeg(vararg args: String) {
        // -y overwrites an existing output. -nostdin keeps ffmpeg from reading stdin. The error
        // log level leaves only error lines in the merged output.
        val command = listOf(settings().getString(KEY_FFMPEG, "ffmpeg")!!, "-y", "-nostdin", "-loglevel", "error") + args
        // Stderr is merged into stdout and read to the end before waitFor, so a full pipe cannot
        // block the process.
        val started = ProcessBuilder(command).redirectErrorStream(true).start()
        process = started
        // Checking the flag after publishing the process covers a cancel that read process before
        // it was set.
        if (cancelled) started.destroy()
        val log = started.inputStream.bufferedReader().readText().trim()
        if (started.waitFor() != 0) {
            File(args.last()).delete() // a failed or stopped run leaves no part of its output
            // The last log line is the message the UI shows, e.g. ffmpeg's "Invalid data found"
            // for a file that is not media.
            throw IOException(log.lines().last().ifBlank { "ffmpeg failed" })
        }
    }

    private fun settings() = getSharedPreferences(SETTINGS, MODE_PRIVATE)

    companion object {
        const val SETTINGS = "settings"
        const val KEY_MODEL_URL = "model_url"
        const val KEY_FFMPEG = "ffmpeg_path"
        private const val ACTION_REMOVE = "com.beldaza.seal.action.REMOVE_MUSIC"
        private const val ACTION_COMPRESS = "com.beldaza.seal.action.COMPRESS"
        private const val ACTION_CANCEL = "com.beldaza.seal.action.CANCEL"
        private const val EXTRA_NAME = "name"
        private const val EXTRA_AUDIO_ONLY = "audio_only"
        private const val EXTRA_CRF = "crf"

        // Held in the companion so it outlives any one service instance. The last job's final
        // state stays until the next start replaces it.
        private val _state = MutableStateFlow(State())
        val state: StateFlow<State> = _state.asStateFlow()

        fun start(context: Context, uri: Uri, name: String, audioOnly: Boolean) {
            context.startService(intent(context, ACTION_REMOVE).setData(uri).putExtra(EXTRA_NAME, name).putExtra(EXTRA_AUDIO_ONLY, audioOnly))
        }

        fun startCompress(context: Context, uri: Uri, name: String, crf: Int) {
            context.startService(intent(context, ACTION_COMPRESS).setData(uri).putExtra(EXTRA_NAME, name).putExtra(EXTRA_CRF, crf))
        }

        fun cancel(context: Context) {
            context.startService(intent(context, ACTION_CANCEL))
        }

        private fun intent(context: Context, action: String) = Intent(context, MusicRemovalService::class.java).setAction(action)
    }
}
