package com.vallarel.quizapp.ui.home.quiz.ads

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.common.PlayQuizBottomBarItems
import com.vallarel.quizapp.util.HeartType
import com.vallarel.quizapp.util.supportWideScreen

/**
 * Offered before a quiz that asks for it: watch an ad for more hearts, or go on without. The
 * user's current hearts show under the offer once the profile has loaded.
 */
@Composable
fun EarnHeartsScreen(onDecline: () -> Unit, onWatchAds: () -> Unit) {
    val viewModel: EarnHeartsViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()

    Scaffold(modifier = Modifier.supportWideScreen()) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.heart_icon),
                contentDescription = stringResource(R.string.earn_hearts_image_desc),
                modifier = Modifier.size(96.dp)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.earn_hearts),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.earn_hearts_description),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
            state.user?.hearts?.let { hearts ->
                Spacer(Modifier.height(16.dp))
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    PlayQuizBottomBarItems.items.forEach { item ->
                        val count = when (item.heartType) {
                            HeartType.FIFTY_FIFTY -> hearts.fiftyFifty
                            HeartType.TIME_EXTENSION -> hearts.timeExtension
                            HeartType.PASS_QUESTION -> hearts.passQuestion
                            else -> hearts.magicHint
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(item.icon, item.contentDescription, tint = item.iconColor)
                            Text(text = " $count", color = item.iconColor)
                        }
                    }
                }
            }
            Spacer(Modifier.height(24.dp))
            Button(onClick = onWatchAds, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.watch_ads))
            }
            TextButton(onClick = onDecline) {
                Text(text = stringResource(R.string.no_thanks))
            }
        }
    }
}
