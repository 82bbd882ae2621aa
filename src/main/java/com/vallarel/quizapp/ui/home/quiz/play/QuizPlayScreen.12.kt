package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.common.CustomRectButton
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.HeartType

@Composable
fun MagicHintBottomSheet(
    hintText: String,
    onClose: () -> Unit
) {
    val customColors = LocalCustomColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(customColors.customSurfaceVariant),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The column only centers the text box. TextAlign.Center is still needed so each line of a
        // wrapped, multi-line hint is centered. An empty hint still keeps its 16dp bottom padding.
        Text(
            text = hintText,
            modifier = Modifier
                .padding(bottom = 16.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelSmall,
            textAlign = TextAlign.Center
        )
        // The container and label colors are fixed, not read from the theme, so the button looks
        // the same in light and dark themes.
        Button(
            onClick = onClose,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF624E88)
            ),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        ) {
            Text(
                text = stringResource(R.string.close),
                color = Color.White,
                style = MaterialTheme.typography.labelLarge,
                fontSize = 18.sp
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun NextQuestionLoadingSheet(
    onNextQuestion: () -> Unit,
    isCorrect: Boolean? = null
) {
    val grey300 = Color(0xFFF5F5F7)
    val grey200 = Color(0xFFBBC3A4)
    // The shadow is applied before the background so it is drawn beneath the white fill. Both
    // shapes round only the top corners, with zero bottom radii.
    val modifier = Modifier
        .fillMaxWidth()
        .shadow(
            elevation = 16.dp,
            shape = RoundedCornerShape(48.dp, 48.dp)
        )
        .background(
            color = Color.White,
            shape = RoundedCornerShape(24.dp, 24.dp)
        )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // A null isCorrect hides the verdict line entirely, but both surrounding spacers stay,
        // leaving a 32dp gap above the button.
        if (isCorrect != null) {
            // uppercase() uses locale-invariant rules, not the device locale, so localized verdict
            // strings are upper-cased the same way in every locale.
            val buttonTitle = (if (isCorrect) stringResource(R.string.correct_answer)
            else stringResource(R.string.wrong_answer)).uppercase()
            val buttonTitleStyle = MaterialTheme.typography.bodyLarge
            val buttonTitleColor = if (isCorrect) Color(0xFF799351)
            else Color(0xFFEE4E4E)
            Text(
                text = buttonTitle,
                modifier = Modifier
                    .padding(bottom = 16.dp),
                color = buttonTitleColor,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                style = buttonTitleStyle
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        CustomRectButton(
            label = stringResource(R.string.next_question),
            detailText = stringResource(R.string.time_left),
            rectColor = Color.Black,
            buttonColor = grey300,
            textColor = grey200,
            textStyleColor = MaterialTheme.colorScheme.onSurface,
            buttonHeight = 48.dp,
            horizontalPadding = 120.dp,
            verticalPadding = 6.dp,
            onClick = onNextQuestion
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

// Accessors for the state holders used by the quiz play screen.

fun quizPlayScreenState(screenState: State<QuizPlayViewState>) = screenState.value

/**
 * Reading State.value counts as a read in the caller's composition scope, so any caller recomposes
 * when the state changes.
 */
fun quizPlayScreenFlag1(flag: State<Boolean>) = flag.value

fun quizPlayScreenFlag2(flag: State<Boolean>) = flag.value

private fun quizPlayScreenHeartType(heartType: State<HeartType>) = heartType.value

fun quizPlayScreenString(text: State<String>) = text.value

/**
 * Writing the value causes every composition that read this state to recompose.
 */
private fun setQuizPlayScreenSheet(sheetState: MutableState<SheetType>, type: SheetType) {
    sheetState.value = type
}

private fun quizPlayTopAppBarOffset1(offset: State<Float>) = offset.value

private fun quizPlayTopAppBarOffset2(offset: State<Float>) = offset.value

private fun quizPlayTopAppBarOffset3(offset: State<Float>) = offset.value

private fun setQuizOptionsText(optionsText: MutableState<String>, text: String) {
    optionsText.value = text
}

private fun quizOptionsOffset(optionsOffset: State<Float>) = optionsOffset.value
