package com.vallarel.quizapp.testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.core.view.children

/** This view and every view below it, for finding the views that the app's AndroidViews hold. */
fun View.tree(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.tree() } ?: emptySequence())

/** From Welcome on to Home as a guest, as a user goes: an email, Continue, then "Sign in as guest". */
fun AndroidComposeTestRule<*, *>.continueAsGuest() {
    AppRule.waitUntil(clock = mainClock) { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasSetTextAction()).performTextReplacement("guest@quiz.test")
    onNodeWithText("Continue", ignoreCase = true).performClick()
    AppRule.waitUntil(clock = mainClock) { onAllNodesWithText("Sign in as guest").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Sign in as guest").performScrollTo().performClick()
}
