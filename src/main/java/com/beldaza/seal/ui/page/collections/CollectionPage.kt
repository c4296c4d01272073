/*
 * Shows one collection by reading both the collection list and the summary list and picking the
 * entries with this id. The name comes from the first list, the item count from the second.
 */
package com.beldaza.seal.ui.page.collections

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beldaza.seal.R
import com.beldaza.seal.database.VideoCollectionDao
import com.beldaza.seal.ui.component.BackButton

/** One opened collection: its name and how many items it holds. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionPage(dao: VideoCollectionDao, collectionId: Int, onBack: () -> Unit) {
    // remember(dao) keeps the same flow across recompositions, so its collection is not restarted.
    val collections by remember(dao) { dao.getAllCollections() }.collectAsStateWithLifecycle(emptyList())
    val summaries by remember(dao) { dao.getCollectionSummaries() }.collectAsStateWithLifecycle(emptyList())
    // Empty until the list loads, or when no collection has this id.
    val name = collections.find { it.id == collectionId }?.name ?: ""
    // A collection without items has no summary row, so the count falls back to 0 and the empty
    // text shows.
    val itemCount = summaries.find { it.collectionId == collectionId }?.itemCount ?: 0

    Scaffold(
        topBar = { LargeTopAppBar(title = { Text(name) }, navigationIcon = { BackButton(onBack) }) },
    ) { paddingValues ->
        Text(
            text = if (itemCount > 0) {
                pluralStringResource(R.plurals.collection_item_count, itemCount, itemCount)
            } else {
                stringResource(R.string.collection_empty_body)
            },
            modifier = Modifier.padding(paddingValues).padding(16.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
