/*
 * Shows the user's cash-out requests as a list. The screen collects a request list and a loading
 * flag from a Hilt-provided view model. While loading it draws placeholders, then either a no-data
 * view or a lazy list of rows. Each row shows the title, creation time and price strings exactly
 * as given, and turns the status string into an icon and tint. The header's back button only calls
 * the caller's callback, so the caller handles navigation.
 */
package com.vallarel.quizapp.ui.home.cashout.requests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.rounded.Cancel
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.HourglassEmpty
import androidx.compose.material.icons.rounded.MoneyOff
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.vallarel.quizapp.R
import com.vallarel.quizapp.data.models.CashOutRequest
import com.vallarel.quizapp.ui.common.NoDataView
import com.vallarel.quizapp.ui.common.ShimmeringPlaceholder
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.supportWideScreen

/**
 * The view model defaults to the Hilt-scoped instance, so callers normally pass only onBackPress.
 */
@Composable
fun CashOutRequestScreen(
    viewModel: CashOutRequestViewModel = hiltViewModel(),
    onBackPress: () -> Unit
) {
    val customColors = LocalCustomColors.current
    // The empty initial value gives the list a usable value before the first emission. It does not
    // show the empty view early, because isLoading starts as true.
    val cashOutRequests by viewModel.cashOutRequests.collectAsState(initial = emptyList())
    // Starting at true means the first frame shows placeholders instead of the no-data view. That
    // would otherwise flash before the flow emits.
    val isLoading = viewModel.isLoading.collectAsState(initial = true).value

    Scaffold(modifier = Modifier.supportWideScreen()) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            TopAppBar(onBackPress)

            Spacer(Modifier.height(8.dp))

            // Loading takes precedence over data: while the flag is true, any requests already
            // collected are hidden behind placeholders.
            if (isLoading) {
                // show shimmering placeholders
                repeat(5) {
                    // The placeholder count is fixed and does not depend on how many requests will
                    // arrive.
                    ShimmeringPlaceholder()
                    Spacer(Modifier.height(8.dp))
                }
            } else {
                // This branch is reached only after loading has finished, so an empty list here
                // means there really are no requests.
                if (cashOutRequests.isEmpty()) {
                    NoDataView(
                        icon = {
                            Icon(
                                imageVector = Icons.Rounded.MoneyOff,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(24.dp),
                                tint = customColors.noDataViewIconTintColor
                            )
                        },
                        title = stringResource(R.string.no_cashout_requests),
                        description = stringResource(R.string.no_cashout_requests_description)
                    )
                } else {
                    CashOutRequestList(cashOutRequests = cashOutRequests)
                }
            }
        }
    }
}

/**
 * Renders the given requests in order, with a divider under each row.
 */
@Composable
fun CashOutRequestList(cashOutRequests: List<CashOutRequest>) {
    val colors = LocalCustomColors.current

    LazyColumn(
        contentPadding = PaddingValues(0.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // Keying by id lets Compose keep each item's state when the list changes or reorders. Ids
        // must be unique within the list, because Compose's lazy layouts reject duplicate keys at
        // runtime.
        items(cashOutRequests, key = { it.id }) { cashOutRequest ->
            CashOutRequestItem(cashOutRequest = cashOutRequest)

            // The divider sits inside each item, so one also appears after the last row.
            HorizontalDivider(
                color = colors.horizontalDividerColor,
            )
        }
    }
}

/**
 * Shows one request: text on the left and a status icon pushed to the right edge.
 */
@Composable
fun CashOutRequestItem(
    cashOutRequest: CashOutRequest,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With softWrap off, long titles are not wrapped but cut with an ellipsis. Only
            // explicit line breaks in the text can produce a second line.
            Text(
                text = cashOutRequest.cashOutTitle,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The creation time is displayed as stored, with no formatting or parsing applied
                // here.
                Text(
                    text = cashOutRequest.createdAt,
                    color = MaterialTheme.colorScheme.outline,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = cashOutRequest.cashOutPrice,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }

        // The weighted spacer takes all the leftover width, which keeps the status icon at the
        // right edge whatever the text length.
        Spacer(Modifier.weight(1f))
        // The status is matched exactly and case-sensitively. For example, "approved" gives a
        // green check and "Approved" falls through to the grey hourglass, as would any unknown or
        // empty status.
        val (iconVector, tint) = when (cashOutRequest.status) {
            "approved" -> Icons.Rounded.CheckCircle to Color.Green
            "rejected" -> Icons.Rounded.Cancel to Color.Red
            "pending" -> Icons.Rounded.Schedule to MaterialTheme.colorScheme.secondary
            else -> Icons.Rounded.HourglassEmpty to Color.Gray
        }
        Icon(
            imageVector = iconVector, contentDescription = "Status Icon",
            modifier = Modifier
                .size(18.dp),
            tint = tint
        )

    }

}

/**
 * A header built from a plain Row rather than the Material top app bar, containing a back button
 * followed by the screen title.
 */
@Composable
private fun TopAppBar(onBackPress: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(
            onClick = onBackPress
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back"
            )

        }
        Spacer(Modifier.width(8.dp))
        // Aligning only the title to the centre overrides the Row's top alignment, so the text
        // lines up with the middle of the taller icon button.
        Text(
            text = stringResource(R.string.cashout_requests),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
