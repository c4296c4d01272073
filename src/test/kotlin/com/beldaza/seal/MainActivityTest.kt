/*
 * Checks that each home entry opens its page, titled with the entry's text, and that Back returns
 * home.
 */
package com.beldaza.seal

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun homeOpensEachPageAndBackReturns() {
        // Each pair is an entry to open and the other entry, which must be gone on the opened page
        // and back at home.
        for ((entry, other) in listOf("Collections" to "Remove music", "Remove music" to "Collections")) {
            rule.onNodeWithText("Seal").assertExists()
            rule.onNodeWithText(entry).performClick()
            rule.onNodeWithText(entry).assertExists()
            rule.onNodeWithText(other).assertDoesNotExist()
            rule.onNodeWithContentDescription("Back").performClick()
            rule.onNodeWithText(other).assertExists()
        }
    }
}
