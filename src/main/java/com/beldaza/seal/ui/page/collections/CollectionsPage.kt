package com.beldaza.seal.ui.page.collections

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.beldaza.seal.R
import com.beldaza.seal.database.VideoCollectionDao
import com.beldaza.seal.database.objects.VideoCollection
import com.beldaza.seal.ui.component.BackButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Every stored collection as a card; the FAB names and inserts a new one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollectionsPage(dao: VideoCollectionDao, onBack: () -> Unit, onOpenCollection: (Int) -> Unit) {
    // Read here, in composition, so that a change recomposes the page and the grid takes both at once.
    val collections = remember(dao) { dao.getAllCollections() }.collectAsStateWithLifecycle(emptyList()).value
    val summaries = remember(dao) { dao.getCollectionSummaries() }.collectAsStateWithLifecycle(emptyList()).value
    val summaryMap = remember(summaries) { summaries.associateBy { it.collectionId } }
    val showNewDialogState = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // Each composable lambda of this file captures a value: one that captured none would make the
    // compiler generate a class of this file's singletons, which clashes with the source object
    // `ComposableSingletons$CollectionsPageKt` (ComposableSingletons.kt).
    val title = stringResource(R.string.collections_title)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(title) },
                navigationIcon = { BackButton(onBack) },
                scrollBehavior = scrollBehavior,
            )
        },
        floatingActionButton = CollectionsPageFab(showNewDialogState) as @Composable () -> Unit,
    ) { paddingValues ->
        LazyVerticalGrid(
            columns = GridCells.Adaptive(160.dp),
            modifier = Modifier.padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(
                count = collections.size,
                key = CollectionsItemsKey({ collection: VideoCollection -> collection.id }, collections)
                    as (Int) -> Any,
                span = CollectionsItemsSpan({ _: LazyGridItemSpanScope, _: VideoCollection -> GridItemSpan(1) }, collections),
                contentType = CollectionsItemsContentType(CollectionsItemsVoidKey.INSTANCE, collections),
                itemContent = composableLambdaInstance(
                    699646206,
                    true,
                    CollectionsItemsContent(collections, summaryMap, onOpenCollection),
                ).asComposable<@Composable LazyGridItemScope.(Int) -> Unit>(),
            )
        }
    }

    var showNewDialog by showNewDialogState
    if (showNewDialog) {
        NewCollectionDialog(
            onDismiss = { showNewDialog = false },
            onConfirm = { name ->
                scope.launch(block = CollectionInsertTask(dao, name, null) as suspend CoroutineScope.() -> Unit)
                showNewDialog = false
            },
        )
    }
}

/** A collection's card: its cover, or a plain placeholder without one, its name and item count. */
@Composable
fun CollectionCard(collection: VideoCollection, coverUrl: String?, itemCount: Int, onClick: () -> Unit) {
    Card(onClick = onClick) {
        val coverModifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
            .background(MaterialTheme.colorScheme.surfaceVariant)
        if (coverUrl != null) {
            AsyncImage(
                model = coverUrl,
                contentDescription = null,
                modifier = coverModifier,
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(coverModifier)
        }
        Column(modifier = Modifier.padding(12.dp)) {
            Text(collection.name, style = MaterialTheme.typography.titleMedium)
            Text(
                pluralStringResource(R.plurals.collection_item_count, itemCount, itemCount),
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * A composable lambda as the composable function type it stands for. Kotlin's `as` to a function
 * type checks the arity of the first FunctionN a class implements, which is 2 for every composable
 * lambda; this unchecked cast leaves the check to the JVM.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> ComposableLambda.asComposable(): T = this as T
