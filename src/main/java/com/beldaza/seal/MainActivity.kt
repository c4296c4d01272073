/*
 * Switches one activity among four screens by a saved page value, without a navigation library.
 * Home lists two entries. The collections grid reports a tapped id, which is stored before the
 * single-collection screen opens. Each screen's back action sets the page to return to. The DAO is
 * taken once from the App's database and handed to both collection screens.
 */
package com.beldaza.seal

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.beldaza.seal.ui.page.collections.CollectionPage
import com.beldaza.seal.ui.page.collections.CollectionsPage
import com.beldaza.seal.ui.page.musicremoval.MusicRemovalPage

/** The start: a plain home that opens the collections and music-removal pages. */
class MainActivity : ComponentActivity() {
    private enum class Page { HOME, COLLECTIONS, COLLECTION, MUSIC_REMOVAL }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires App to be this process's Application. App.onCreate runs before any
        // activity is created, so database is already set here.
        val dao = (application as App).database.videoCollectionDao()
        setContent {
            MaterialTheme {
                // rememberSaveable keeps the page and the chosen id across activity recreation, so
                // a rotation does not fall back to HOME.
                var page by rememberSaveable { mutableStateOf(Page.HOME) }
                var collectionId by rememberSaveable { mutableStateOf(0) }
                when (page) {
                    Page.HOME -> Scaffold(
                        topBar = { TopAppBar(title = { Text(stringResource(R.string.app_name)) }) },
                    ) { paddingValues ->
                        Column(Modifier.padding(paddingValues)) {
                            ListItem(
                                headlineContent = { Text(stringResource(R.string.collections_title)) },
                                modifier = Modifier.clickable { page = Page.COLLECTIONS },
                            )
                            ListItem(
                                headlineContent = { Text(stringResource(R.string.music_removal_title)) },
                                modifier = Modifier.clickable { page = Page.MUSIC_REMOVAL },
                            )
                        }
                    }
                    // The id is stored before the page changes, so CollectionPage reads the tapped
                    // id on its first composition.
                    Page.COLLECTIONS -> CollectionsPage(
                        dao = dao,
                        onBack = { page = Page.HOME },
                        onOpenCollection = { id ->
                            collectionId = id
                            page = Page.COLLECTION
                        },
                    )
                    // Back from a single collection returns to the grid, not to home.
                    Page.COLLECTION -> CollectionPage(dao, collectionId, onBack = { page = Page.COLLECTIONS })
                    Page.MUSIC_REMOVAL -> MusicRemovalPage(onBack = { page = Page.HOME })
                }
            }
        }
    }
}
