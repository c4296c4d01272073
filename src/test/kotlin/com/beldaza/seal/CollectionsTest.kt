/*
 * Drives the collections screens through MainActivity under Robolectric and checks the DAO against
 * the same App database. Tests needing data call seed first, then open the grid from home. They
 * wait for text, since the pages fill from flows after the first frame.
 */
package com.beldaza.seal

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.beldaza.seal.database.objects.CollectionSummary
import com.beldaza.seal.database.objects.VideoCollection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollectionsTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The database the activity reads, so rows inserted here appear on screen.
     */
    private val database = ApplicationProvider.getApplicationContext<App>().database
    private val dao = database.videoCollectionDao()

    /** Two collections, "Trips" with two items, "Empty" with none. */
    private fun seed() = runBlocking {
        // In an empty database these get ids 1 and 2; the item rows below rely on "Trips" being 1.
        dao.insertCollection(VideoCollection(name = "Trips"))
        dao.insertCollection(VideoCollection(name = "Empty"))
        // The DAO has no item insert, so items go in as raw SQL. b.png comes first so the summary
        // shows MAX choosing by value, not by insert order.
        for (url in listOf("file:///covers/b.png", "file:///covers/a.png")) {
            database.openHelper.writableDatabase.execSQL(
                "INSERT INTO CollectionItem (collectionId, thumbnailUrl) VALUES (?, ?)", arrayOf<Any>(1, url),
            )
        }
    }

    private fun openCollections() {
        rule.onNodeWithText("Collections").performClick()
    }

    /**
     * Polls for up to ten seconds instead of asserting at once, as flow rows arrive
     * asynchronously.
     */
    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test fun gridShowsEachCollectionWithItsCount() {
        seed()
        openCollections()
        waitForText("2 items")
        rule.onNodeWithText("Trips").assertExists()
        rule.onNodeWithText("Empty").assertExists()
        // "Empty" has no summary row, yet its card is expected to read "0 items".
        rule.onNodeWithText("0 items").assertExists()
    }

    @Test fun newCollectionIsStoredAndShown() {
        openCollections()
        rule.onNodeWithContentDescription("New collection").performClick()
        // The surrounding spaces check that the stored name is trimmed.
        rule.onNode(hasSetTextAction()).performTextInput("  Holidays ")
        rule.onNodeWithText("Confirm").performClick()
        waitForText("Holidays")
        rule.onNodeWithText("0 items").assertExists()
        // Expects only the new collection, so the database must start empty.
        assertEquals(listOf("Holidays"), runBlocking { dao.getAllCollections().first() }.map { it.name })
    }

    @Test fun blankNameCannotBeConfirmed() {
        openCollections()
        rule.onNodeWithContentDescription("New collection").performClick()
        // Disabled both with an empty field and after only spaces.
        rule.onNodeWithText("Confirm").assertIsNotEnabled()
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        rule.onNodeWithText("Confirm").assertIsNotEnabled()
    }

    @Test fun tappingACardOpensThatCollection() {
        seed()
        openCollections()
        waitForText("Empty")
        rule.onNodeWithText("Trips").performClick()
        waitForText("Trips")
        waitForText("2 items")
        // Once the collection page opens, the grid and its other cards are gone.
        rule.onNodeWithText("Empty").assertDoesNotExist()
        rule.onNodeWithContentDescription("Back").performClick()
        waitForText("Empty")
        rule.onNodeWithText("Empty").performClick()
        rule.onNodeWithText("This collection has no items yet.").assertExists()
    }

    @Test fun summaryHasACountAndCoverForEachCollectionWithItems() {
        seed()
        // Only collection 1 has items, so it alone has a row, with the greater URL b.png.
        assertEquals(
            listOf(CollectionSummary(collectionId = 1, coverUrl = "file:///covers/b.png", itemCount = 2)),
            runBlocking { dao.getCollectionSummaries().first() },
        )
    }
}
