package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallarel.quizapp.ui.common.CustomAnimatedGradientButton1
import com.vallarel.quizapp.ui.common.PlayQuizBottomBarItems
import com.vallarel.quizapp.util.HeartType

// Bottom bar of power-up buttons, each showing its heart count and calling its click handler.
@Composable
fun QuizBottomBar3(
    fiftyFiftyHearts: Int,
    timeExtensionHearts: Int,
    passQuestionHearts: Int,
    magicHintHearts: Int,
    onFiftyFiftyClick: () -> Unit,
    onTimeExtensionClick: () -> Unit,
    onPassQuestionClick: () -> Unit,
    onMagicHintClick: () -> Unit
) {
    // Any item whose heartType has no key in this map shows 0 hearts, because of the ?: 0 fallback
    // below.
    val heartCounts = mapOf(
        HeartType.FIFTY_FIFTY to fiftyFiftyHearts,
        HeartType.TIME_EXTENSION to timeExtensionHearts,
        HeartType.PASS_QUESTION to passQuestionHearts,
        HeartType.MAGIC_HINT to magicHintHearts
    )
    
    // A heartType with no entry here gives a button whose click does nothing, because of the
    // ?.invoke() call.
    val heartClickHandlers = mapOf(
        HeartType.FIFTY_FIFTY to onFiftyFiftyClick,
        HeartType.TIME_EXTENSION to onTimeExtensionClick,
        HeartType.PASS_QUESTION to onPassQuestionClick,
        HeartType.MAGIC_HINT to onMagicHintClick
    )
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ){
            // All buttons share this same two-stop gradient.
            val colors = listOf(
                Color(0xFF15B392),
                Color(0xFF73EC8B),
            )
            // One column per entry of PlayQuizBottomBarItems.items, so that list sets the order
            // and number of buttons, not the two maps. weight(1f) gives each column an equal share
            // of the row width.
            PlayQuizBottomBarItems.items.forEach { data->
                Column (
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp, vertical = 0.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // Get the heart count for this ability
                    val heartCount = heartCounts[data.heartType] ?: 0
                    
                    // The fade runs only when heartCount changes. For example, a count going from
                    // 3 to 2 crossfades the old text out and the new text in.
                    AnimatedContent(
                        targetState = heartCount,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = ""
                    ) { count ->
                        Box(
                            contentAlignment = Alignment.Center
                        ) {
                            // The white CircleShape sits behind the 8.sp count, with 1.dp of
                            // padding inside it, at the bottom centre of the Box.
                            Text(
                                text = "$count",
                                fontFamily = MaterialTheme.typography.labelSmall.fontFamily,
                                color = Color.Black,
                                fontWeight = FontWeight.W700,
                                fontSize = 8.sp,
                                modifier = Modifier
                                    .background(Color.White, shape = CircleShape)
                                    .padding(1.dp)
                                    .align(Alignment.BottomCenter)
                            )
                        }
                    }
                    
                    Spacer(modifier = Modifier.height(4.dp))
                    
                    // isDisabled is always false, so a click still reaches the handler when the
                    // count is 0.
                    CustomAnimatedGradientButton1(
                        modifier = Modifier.size(54.dp),
                        icon = data.icon,
                        gradientColors = colors,
                        iconColor = Color.White,
                        onClick = { 
                            heartClickHandlers[data.heartType]?.invoke() 
                        },
                        isSelected = false,
                        isDisabled = false
                    )
                }
            }
        }
    }
}
