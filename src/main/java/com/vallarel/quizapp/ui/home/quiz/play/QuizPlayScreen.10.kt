package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vallarel.quizapp.ui.common.CustomSquareButton
import com.vallarel.quizapp.ui.common.PlayQuizBottomBarItems
import com.vallarel.quizapp.util.HeartType

// Bottom bar of the quiz play screen: one column per power-up with its heart count and square button.
@Composable
fun QuizBottomBar2(
    fiftyFiftyHearts: Int,
    timeExtensionHearts: Int,
    passQuestionHearts: Int,
    magicHintHearts: Int,
    onFiftyFiftyClick: () -> Unit,
    onTimeExtensionClick: () -> Unit,
    onPassQuestionClick: () -> Unit,
    onMagicHintClick: () -> Unit,
    isDarkTheme: Boolean,
) {
    // Keyed by HeartType so each item finds its own count whatever order the items list uses.
    val heartTypeToCount = mapOf(
        HeartType.FIFTY_FIFTY to fiftyFiftyHearts,
        HeartType.TIME_EXTENSION to timeExtensionHearts,
        HeartType.PASS_QUESTION to passQuestionHearts,
        HeartType.MAGIC_HINT to magicHintHearts,
    )

    // An item whose heartType is missing here gets a button that does nothing when tapped, because
    // the lookup uses ?.invoke().
    val heartTypeToClickHandler = mapOf(
        HeartType.FIFTY_FIFTY to onFiftyFiftyClick,
        HeartType.TIME_EXTENSION to onTimeExtensionClick,
        HeartType.PASS_QUESTION to onPassQuestionClick,
        HeartType.MAGIC_HINT to onMagicHintClick,
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Action Buttons Row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // These colours stay the same for every item. Only the count text and the icon take
            // item.iconColor.
            val backgroundColor = Color(0xFFFFFFFF)
            val borderColor = Color(0xFFBBC3A4)

            // Columns come from PlayQuizBottomBarItems.items, so they set which buttons appear and
            // in what order. The maps only supply counts and click handlers, and weight(1f) gives
            // every column an equal share of the row.
            PlayQuizBottomBarItems.items.forEach { item ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // An item whose heartType has no entry here shows 0 rather than failing. A
                    // change in the count fades the old number out and the new one in.
                    AnimatedContent(
                        targetState = heartTypeToCount[item.heartType] ?: 0,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "",
                    ) { count ->
                        Text(
                            text = "$count",
                            modifier = Modifier.fillMaxWidth(),
                            color = item.iconColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The button has a fixed 54.dp size, so narrow rows squeeze the padding
                        // around it, not the button.
                        CustomSquareButton(
                            icon = item.icon,
                            contentDescription = item.contentDescription,
                            backgroundColor = backgroundColor,
                            borderColor = borderColor,
                            iconColor = item.iconColor,
                            size = 54.dp,
                            onClick = { heartTypeToClickHandler[item.heartType]?.invoke() },
                        )
                    }
                }
            }
        }
    }
}
