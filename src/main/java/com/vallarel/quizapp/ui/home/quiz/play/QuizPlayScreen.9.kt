package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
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
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.HeartType

// Bottom bar of heart-power buttons, each with an animated count above it.
@Composable
fun QuizBottomBar1(
    fiftyFiftyHearts: Int,
    timeExtensionHearts: Int,
    passQuestionHearts: Int,
    magicHintHearts: Int,
    onFiftyFiftyClick: () -> Unit,
    onTimeExtensionClick: () -> Unit,
    onPassQuestionClick: () -> Unit,
    onMagicHintClick: () -> Unit,
    isDarkTheme: Boolean
) {
    // Keyed by HeartType so each bar item can find its own count without depending on list order.
    val heartsMap = mapOf(
        HeartType.FIFTY_FIFTY to fiftyFiftyHearts,
        HeartType.TIME_EXTENSION to timeExtensionHearts,
        HeartType.PASS_QUESTION to passQuestionHearts,
        HeartType.MAGIC_HINT to magicHintHearts
    )

    // Built the same way as heartsMap, so an item's count and its action share one key.
    val onClickMap = mapOf(
        HeartType.FIFTY_FIFTY to onFiftyFiftyClick,
        HeartType.TIME_EXTENSION to onTimeExtensionClick,
        HeartType.PASS_QUESTION to onPassQuestionClick,
        HeartType.MAGIC_HINT to onMagicHintClick
    )
    
    val customColors = LocalCustomColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Which buttons appear, and in what order, comes from PlayQuizBottomBarItems.items,
            // not from the maps. Each column takes weight 1f, so all columns get equal width.
            PlayQuizBottomBarItems.items.forEach { item ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // An item whose heartType has no entry in heartsMap shows a count of 0 rather
                    // than failing.
                    val count = heartsMap[item.heartType] ?: 0
                    AnimatedContent(
                        count,
                        label = "",
                        transitionSpec = {
                            if (targetState == 0) {
                                // Dropping to 0 fades instead of sliding, so the last heart
                                // disappears without the falling motion used for other changes.
                                fadeIn(animationSpec = tween(durationMillis = 300)) togetherWith
                                        fadeOut(
                                            animationSpec = tween(
                                                durationMillis = 300
                                            )
                                        )
                            } else {
                                // Every other change, including rising from 0, slides the new
                                // number down from above while the old one falls out below. Both
                                // halves run 300 ms, so they finish together.
                                slideInVertically(
                                    initialOffsetY = { height -> -height },  // Entering slides down from above
                                    animationSpec = tween(durationMillis = 300)
                                ) togetherWith slideOutVertically(
                                    targetOffsetY = { height -> height },  // Exiting slides down
                                    animationSpec = tween(durationMillis = 300)
                                )
                            }
                        }) { targetCount ->
                        Text(
                            text = targetCount.toString(),
                            modifier = Modifier.fillMaxWidth(),
                            color = item.iconColor,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))

                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    ) {
                        // The click callback is looked up by heartType on each tap; a type missing
                        // from onClickMap makes the button do nothing. In dark theme the icon is
                        // drawn white, but the count above keeps item.iconColor.
                        CustomSquareButton(
                            onClick = { onClickMap[item.heartType]?.invoke() },
                            drawable = item.icon,
                            contentDescription = item.contentDescription,
                            backgroundColor = customColors.customButtonNormalColor,
                            backgroundShadowColor = customColors.customButtonShadowColor,
                            iconColor = if (isDarkTheme) Color.White else item.iconColor,
                            size = 54.dp,
                        )
                    }
                }
            }
        }
    }
}
