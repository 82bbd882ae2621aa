/*
 * Defines composable lambdas for the quiz play screen: one draws an animated integer as centred
 * bold white text, the other supplies the localised close label for a button.
 */
package com.vallarel.quizapp.ui.home.quiz.play

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.vallarel.quizapp.R

/**
 * The AnimatedContentScope receiver makes this usable as AnimatedContent's content; targetState is
 * the count being shown, drawn at full width so the centring applies.
 */
val animatedCountText: @Composable AnimatedContentScope.(Int) -> Unit =
    { targetState: Int ->
        Text(
            text = targetState.toString(),
            modifier = Modifier
                .fillMaxWidth(),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

/**
 * The RowScope receiver matches a Material button's content slot.
 */
val closeButtonText: @Composable RowScope.() -> Unit =
    {
        Text(text = stringResource(id = R.string.close))
    }
