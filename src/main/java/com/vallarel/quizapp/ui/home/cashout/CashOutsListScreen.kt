/*
 * Renders the cash-outs screen as a wide-screen Scaffold whose column stacks a header bar above
 * CashOutCategoryScreen, passing the caller's navigation callbacks down unchanged. The header
 * reads the user's credit balance from CashOutViewModel's state and shows it in a rounded chip. A
 * second chip opens the buy-credits screen. Going back is wired into both the header's arrow and
 * the category content.
 */
package com.vallarel.quizapp.ui.home.cashout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.noRippleClickable
import com.vallarel.quizapp.util.supportWideScreen

@Composable
fun CashOutsListScreen(
    onBackPress: () -> Unit,
    navigateToCashOutCategory: (Int) -> Unit,
    navigateToBuyMoreCreditsScreen: () -> Unit
) {
    // The Scaffold's innerPadding is applied to the column so that the header and content stay
    // clear of the Scaffold's reserved insets.
    Scaffold(modifier = Modifier.supportWideScreen()) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
        ) {
            TopAppBar(
                onBackPress = onBackPress,
                navigateToBuyMoreCreditsScreen = navigateToBuyMoreCreditsScreen
            )
            // The same onBackPress given to the header is handed to the content as well, so either
            // part can leave the screen.
            CashOutCategoryScreen(
                navigateToCashOutCategory = navigateToCashOutCategory,
                onBackPress = onBackPress
            )
        }
    }
}

/**
 * This is the package's own composable, not Material3's TopAppBar. The model defaults to a Hilt
 * view model scoped to the nearest ViewModelStoreOwner, and callers may pass their own instead.
 */
@Composable
fun TopAppBar(
    onBackPress: () -> Unit,
    navigateToBuyMoreCreditsScreen: () -> Unit,
    model: CashOutViewModel = hiltViewModel()
) {
    // collectAsState recomposes this function whenever the state emits, and .value takes the
    // current snapshot for this pass.
    val uiState = model.state.collectAsState().value
    val user = uiState.user
    // While user is null, the chip shows 0 instead of leaving the balance blank.
    val credits = user?.currentCredits ?: 0
    val customColors = LocalCustomColors.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackPress) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "back"
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.cashouts),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // A weighted spacer with fill set to true takes all leftover width, which pushes the two
        // chips to the right edge and away from the title.
        Spacer(modifier = Modifier.weight(1.0f, true))

        Row (
            modifier = Modifier
                .background(color = customColors.customSurfaceVariant, shape = RoundedCornerShape(12.dp))
                .padding(vertical = 4.dp, horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.MonetizationOn,
                contentDescription = "credits icon",
                modifier = Modifier.size(16.dp),
                tint = Color(0xFFFFC700)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The string template prints the Int without digit grouping, so a balance of 1500
            // shows as "1500".
            Text(
                text = "$credits",
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // noRippleClickable comes before background and padding in the chain, so its click area
        // covers the whole padded chip.
        Row(
            modifier = Modifier
                .noRippleClickable { navigateToBuyMoreCreditsScreen() }
                .background(color = customColors.customSurfaceVariant, shape = RoundedCornerShape(12.dp))
                .padding(vertical = 4.dp, horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The coin_add drawable and the Add icon sit side by side to form the buy-more-credits
            // button; neither icon handles clicks itself.
            Icon(
                painter = painterResource(R.drawable.coin_add),
                contentDescription = "credits icon",
                modifier = Modifier.size(16.dp),
                tint = Color(0xFFFFC700)
            )
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "credits icon",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
