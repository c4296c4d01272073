/*
 * Drives one screen where the user picks a video or audio document and hands it to
 * MusicRemovalService, either for music removal or for compression at one of three CRF presets.
 * Everything about progress and outcome comes from the service's state flow. The page itself only
 * remembers the picked file, the mode and the preset. While the service reports a working status,
 * the picker, chips and compress button are disabled, and the start button is replaced by a cancel
 * button. Both actions reuse the same picked URI, so a file must be picked before either can
 * begin.
 */
package com.beldaza.seal.ui.page.musicremoval

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AudioFile
import androidx.compose.material.icons.outlined.VideoFile
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beldaza.seal.MusicRemovalService
import com.beldaza.seal.R
import com.beldaza.seal.ui.component.BackButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MusicRemovalPage(onBack: () -> Unit) {
    // Each new emission recomposes the page, which keeps the progress bar, the outcome text and
    // every enabled flag in step with the service. Collection pauses while the screen's lifecycle
    // is below the started state.
    val serviceState by MusicRemovalService.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The picker callback writes pickedUri and pickedName together. They are held with remember
    // rather than rememberSaveable, so they survive recomposition but not a configuration change.
    var pickedUri: Uri? by remember { mutableStateOf(null) }
    var pickedName: String? by remember { mutableStateOf(null) }
    // False means video mode. It only changes the picker icon and the flag passed to start; the
    // compression path ignores it.
    var audioOnly by remember { mutableStateOf(false) }
    // CRF value used for compression; presets are 23 (light), 28 (medium) and 33 (heavy)
    var crf by remember { mutableStateOf(28) }

    // OpenDocument delivers a null URI when the user backs out of the system picker. In that case
    // the earlier selection and name stay as they were.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        if (uri != null) {
            pickedUri = uri
            // The display name comes from the first row of a content resolver query. runCatching
            // turns a thrown exception into null, and a null cursor, an empty cursor or a missing
            // column also give null, which falls back to "video". For example, a provider without
            // DISPLAY_NAME gives idx -1, so the name shown becomes "video".
            pickedName = runCatching {
                // use closes the cursor even if getString throws.
                context.contentResolver.query(uri, null, null, null, null)?.use {
                    val idx = it.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)
                    if (it.moveToFirst() && idx >= 0) it.getString(idx) else null
                }
            }.getOrNull() ?: "video"
        }
    }

    // Only these five statuses count as running. DONE, ERROR, CANCELLED and any other status leave
    // the controls enabled. The check is recomputed from the latest state on every recomposition.
    val isRunning = serviceState.status in listOf(
        MusicRemovalService.Status.DOWNLOADING_MODEL,
        MusicRemovalService.Status.EXTRACTING,
        MusicRemovalService.Status.SEPARATING,
        MusicRemovalService.Status.ENCODING,
        MusicRemovalService.Status.COMPRESSING,
    )

    // The nested scroll connection attached below ties the column's scrolling to collapsing the
    // large top bar.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(stringResource(R.string.music_removal_title)) },
                navigationIcon = { BackButton(onBack) },
                scrollBehavior = scrollBehavior,
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Card {
                Text(
                    text = stringResource(R.string.music_removal_disclaimer),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // Both MIME wildcards are offered whatever the mode chip says, so the chip never
            // narrows what can be picked.
            OutlinedButton(
                onClick = { launcher.launch(arrayOf("video/*", "audio/*")) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isRunning,
            ) {
                // The icon follows the mode chip, not the actual type of the picked file.
                Icon(
                    imageVector = if (audioOnly) Icons.Outlined.AudioFile else Icons.Outlined.VideoFile,
                    contentDescription = null,
                )
                Text(
                    text = pickedName ?: stringResource(R.string.music_removal_pick_file),
                    modifier = Modifier.padding(start = 8.dp),
                )
            }

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                FilterChip(
                    selected = !audioOnly,
                    onClick = { audioOnly = false },
                    label = { Text(stringResource(R.string.music_removal_output_video)) },
                    enabled = !isRunning,
                )
                FilterChip(
                    selected = audioOnly,
                    onClick = { audioOnly = true },
                    label = { Text(stringResource(R.string.music_removal_output_audio)) },
                    enabled = !isRunning,
                )
            }

            if (isRunning) {
                // The progress is read once here for the percentage text, while the indicator's
                // lambda reads the state itself. For example, progress 0.427 gives (42.7).toInt()
                // = 42, so the label ends in "(42%)"; toInt truncates rather than rounds.
                val progress = serviceState.progress
                LinearProgressIndicator(
                    progress = { serviceState.progress },
                    modifier = Modifier.fillMaxWidth(),
                )
                // Only model download and separation show a percentage. Compression shows plain
                // text, and extracting or encoding fall through to the preparing text.
                val label = when (serviceState.status) {
                    MusicRemovalService.Status.DOWNLOADING_MODEL ->
                        stringResource(R.string.music_removal_model_download) +
                            " (${(progress * 100).toInt()}%)"
                    MusicRemovalService.Status.SEPARATING ->
                        stringResource(R.string.music_removal_working) +
                            " (${(progress * 100).toInt()}%)"
                    MusicRemovalService.Status.COMPRESSING -> stringResource(R.string.compress_working)
                    else -> stringResource(R.string.music_removal_preparing)
                }
                Text(label, style = MaterialTheme.typography.bodyMedium)
                // Cancel has no enabled guard, so it can be pressed at any point while a job is
                // running.
                OutlinedButton(
                    onClick = { MusicRemovalService.cancel(context) },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(text = stringResource(R.string.cancel)) }
            } else {
                // This button appears only when nothing is running, so it cannot start a second
                // job during an active one; it still needs a picked file.
                Button(
                    onClick = {
                        val uri = pickedUri
                        if (uri != null) {
                            // The audioOnly flag from the chips is passed straight through as the
                            // last argument.
                            MusicRemovalService.start(
                                context,
                                uri,
                                pickedName ?: "audio",
                                audioOnly,
                            )
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = pickedUri != null,
                ) {
                    Text(stringResource(R.string.music_removal_start))
                }
            }

            // Compression section
            HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
            // The compression section below works on the same pickedUri and pickedName as the
            // music removal action above.
            Text(
                text = stringResource(R.string.compress_section_title),
                style = MaterialTheme.typography.titleMedium,
            )
            Card {
                Text(
                    text = stringResource(R.string.compress_disclaimer),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Reuse the file picked above
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each chip compares against crf, so at most one preset shows as selected. Since
                // crf starts at 28, the medium chip is selected on first display.
                FilterChip(
                    selected = crf == 23,
                    onClick = { crf = 23 },
                    label = { Text(stringResource(R.string.compress_light)) },
                    enabled = !isRunning,
                )
                FilterChip(
                    selected = crf == 28,
                    onClick = { crf = 28 },
                    label = { Text(stringResource(R.string.compress_balanced)) },
                    enabled = !isRunning,
                )
                FilterChip(
                    selected = crf == 33,
                    onClick = { crf = 33 },
                    label = { Text(stringResource(R.string.compress_smallest)) },
                    enabled = !isRunning,
                )
            }
            // Unlike the start button, this one stays visible during a run, so its enabled flag
            // must check both isRunning and pickedUri.
            OutlinedButton(
                onClick = {
                    val uri = pickedUri
                    if (uri != null) {
                        // crf is passed as the plain integer from the selected preset: 23, 28 or
                        // 33.
                        MusicRemovalService.startCompress(
                            context,
                            uri,
                            pickedName ?: "video",
                            crf,
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isRunning && pickedUri != null,
            ) { Text(stringResource(R.string.compress_start)) }

            // The outcome line reflects whichever job last finished, music removal or compression.
            // It stays until the service state changes, for example when the next job starts.
            when (serviceState.status) {
                // A null outputPath still leaves the newline, so only the done text shows.
                MusicRemovalService.Status.DONE -> Text(
                    text = stringResource(R.string.music_removal_done) + "\n" +
                        (serviceState.outputPath ?: ""),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // A null error leaves the text ending in ": ".
                MusicRemovalService.Status.ERROR -> Text(
                    text = stringResource(R.string.music_removal_error) +
                        ": " + (serviceState.error ?: ""),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // CANCELLED needs no extra detail and shows only the fixed text; the running
                // statuses fall into else and show nothing here.
                MusicRemovalService.Status.CANCELLED -> Text(
                    text = stringResource(R.string.music_removal_cancelled),
                    style = MaterialTheme.typography.bodyMedium,
                )
                else -> {}
            }
        }
    }
}
