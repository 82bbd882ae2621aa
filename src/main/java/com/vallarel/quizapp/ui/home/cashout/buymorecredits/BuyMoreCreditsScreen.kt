/*
 * Shows a screen of purchasable credit packages. It collects the view model's package list as a
 * Resource and picks shimmer placeholders, an error text, an empty view or a two-column grid of
 * cards. A tapped card sends its package and the current Activity to viewModel.buy. Users who are
 * not pro also see a banner ad above the list: AdMob is tried first and Unity is the fallback,
 * both chosen from QuizApplication's app settings. Those settings are read only after
 * isAppSettingsInitialized confirms they exist.
 */
package com.vallarel.quizapp.ui.home.cashout.buymorecredits

import android.app.Activity
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.api.Resource
import com.vallarel.quizapp.data.models.MobilePackage
import com.vallarel.quizapp.ads.UnityBannerAdManager
import com.vallarel.quizapp.ui.common.BannerAdView
import com.vallarel.quizapp.ui.common.NoDataView
import com.vallarel.quizapp.ui.common.ShimmeringPlaceholder
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.supportWideScreen

@Composable
fun BuyMoreCreditsScreen(onBackPress: () -> Unit) {
    // hiltViewModel gets the view model from the current ViewModelStoreOwner, so the same instance
    // and its flows survive recomposition.
    val viewModel: BuyMoreCreditsViewModel = hiltViewModel()
    // This is a safe cast, so a Context that is not an Activity gives null. Both the Unity banner
    // load and every purchase below are then skipped without any message.
    val activity = LocalContext.current as? Activity
    // Each new Resource emitted by the flow triggers recomposition, which moves the when block
    // below between its loading, success and error branches.
    val mobilePackages by viewModel.mobilePackages.collectAsState()
    val isPro by viewModel.isPro.collectAsState()

    // The settings are read directly during composition and not observed. A null here means the
    // settings were not ready, and it turns off the AdMob branch.
    val admobAdUnitId = if (QuizApplication.instance.isAppSettingsInitialized()){
        QuizApplication.instance.appSettings.bannerAdsId
    }else{
        null
    }

    // This reads the Unity id the same way; it is used only when the AdMob banner is not shown.
    val unityBannerAdUnitId = if (QuizApplication.instance.isAppSettingsInitialized()){
        QuizApplication.instance.appSettings.unityBannerAdsId
    }else{
        null
    }


    Scaffold(
        modifier = Modifier.supportWideScreen()
    ) { innerPadding ->
        // Main screen layout using a Column
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
        ) {
            // This calls the private TopAppBar defined at the end of this file, which takes the
            // name of the Material3 component.
            TopAppBar(onBackPress)
            // Content area below the header
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Display ads for non-pro users
                    if (!isPro) {
                        // Display admob ads
                        if (admobAdUnitId!=null && QuizApplication.instance.appSettings.isAdmobAdsEnabled) {
                            // The && check short-circuits, so appSettings.isAdmobAdsEnabled is
                            // reached only after a non-null id proved that the settings are
                            // initialized.
                            BannerAdView(admobAdUnitId)
                        }else{
                            // This branch is reached when the AdMob id is null or AdMob is
                            // disabled. Unity then needs its own non-null id and its own enabled
                            // flag.
                            if(unityBannerAdUnitId!=null && QuizApplication.instance.appSettings.isUnityAdsEnabled) {

                                // Display Unity ads
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(50.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // AndroidView runs factory once, when it creates the view. The
                                    // banner is therefore loaded once into the RelativeLayout
                                    // passed as this, not on every recomposition.
                                    AndroidView(
                                        factory = { context ->
                                            RelativeLayout(context).apply {
                                                // Without an Activity nothing is loaded, and the
                                                // fixed 50dp box stays blank.
                                                activity?.let { act ->
                                                    UnityBannerAdManager.loadBannerAd(
                                                        act,
                                                        unityBannerAdUnitId,
                                                        this
                                                    )
                                                }
                                            }
                                        },
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .height(50.dp)
                                    )
                                }
                            }
                        }
                    }
                    // Any Resource subtype other than these three goes to the empty else branch
                    // and draws nothing.
                    when (mobilePackages) {
                        is Resource.Success -> {
                            // This local value shadows the state-backed value, so the null and
                            // empty checks below work on one snapshot of the data.
                            val mobilePackages = mobilePackages.data
                            // A null list and an empty list are handled the same way: both show
                            // the no-data view with the cashout strings and an empty callback.
                            if (mobilePackages==null || mobilePackages.isEmpty()){
                                NoDataView(
                                    {},
                                    title = stringResource(id = R.string.no_cashouts),
                                    description = stringResource(id = R.string.no_cashout_description)
                                )
                            }else{
                                // Each card's tap goes through this lambda, which adds the
                                // Activity that buy needs.
                                BuyMoreItemList(
                                    buyMoreItems = mobilePackages,
                                    onClick = {packageObj->
                                        activity?.let {
                                            // The package passed in is the exact MobilePackage of
                                            // the card that was released.
                                            viewModel.buy(
                                                it,
                                                packageObj
                                            )

                                        }

                                    }
                                )
                            }
                        }
                        is Resource.Loading -> {
                            // The shimmer column fills the space below the ad so the layout stays
                            // steady while loading.
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The count of five placeholders is fixed and does not depend on
                                // how many packages will arrive.
                                repeat(5) {
                                    ShimmeringPlaceholder()
                                }
                            }
                        }
                        is Resource.Error -> {
                            // The error text shows the Resource's message inside a fixed English
                            // prefix.
                            Text(text = "Error: ${mobilePackages.message}")
                        }
                        else -> {
                        }
                    }

                }
            }
        }
    }
}

/**
 * Lays the packages out in a fixed two-column grid that fades in once when it first appears, and
 * builds each cell with BuyMoreItem.
 */
@Composable
fun BuyMoreItemList(buyMoreItems: List<MobilePackage>, onClick :(MobilePackage)->Unit ) {
    // The Animatable is remembered, so the alpha keeps its progress across recompositions instead
    // of starting again at 0.
    val animatedProgress = remember { Animatable(0f) }

    // LaunchedEffect(Unit) runs only when this composable enters composition. The fade from 0 to 1
    // over 600 ms therefore does not replay when the list changes.
    LaunchedEffect(Unit) {
        animatedProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(600) // Animation duration
        )
    }
    // The alpha modifier reads animatedProgress.value, so every frame of the animation recomposes
    // or redraws the grid with the new opacity.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),  // Two items per row
        modifier = Modifier.padding(8.dp).alpha(animatedProgress.value),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Items carry no key, so each cell is identified by its position, and remembered state
        // such as isPressed stays with the position if the list is reordered.
        items(buyMoreItems) { mobilePackage ->
            BuyMoreItem(mobilePackage, onClick = onClick)
        }
    }

}

/**
 * Draws one package as a fixed 160dp rounded card that shrinks to 95% while pressed and calls
 * onClick when the finger lifts. Touches are handled with raw MotionEvents through
 * pointerInteropFilter, which needs the ExperimentalComposeUiApi opt-in.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BuyMoreItem(mobilePackage: MobilePackage, onClick : (MobilePackage)->Unit) {
    val colors = LocalCustomColors.current
    val imageUrl = mobilePackage.imageUrl()
    val backgroundColor = colors.customSurfaceVariant
    val txtColor = MaterialTheme.colorScheme.onSurfaceVariant

    // Define the shape of the card
    val cardShape: Shape = RoundedCornerShape(12.dp)  // Rounded corners
    // isPressed is changed only by the touch handler below and sets the scale target.
    var isPressed by remember { mutableStateOf(false) }
    // Scale animates between 1 and 0.95 with the default spring. Because scale comes first in the
    // modifier chain, the clipped and filled card shrinks as one piece.
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,  // Scale down when pressed
        label = ""
    )
    // Box to control the icon size and alignment
    Box(
        modifier = Modifier
            .scale(scale)
            .clip(cardShape)  // Apply rounded corners to the card
            .height(160.dp)
            .width(160.dp)
            .background(backgroundColor)
            .pointerInteropFilter { motionEvent ->
                when (motionEvent.action) {
                    // Returning true on DOWN claims the gesture. Without it the filter would not
                    // receive the later MOVE, UP or CANCEL events for that touch.
                    MotionEvent.ACTION_DOWN -> {
                        isPressed = true
                        true  // Event consumed
                    }
                    // UP and CANCEL both reset the press. CANCEL comes, for example, when the grid
                    // takes over the gesture to scroll, and in that case no click is sent.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        isPressed = false
                        // A click fires on any UP this card receives, wherever the finger was
                        // lifted.
                        if(motionEvent.action == MotionEvent.ACTION_UP) {
                            // This passes the card's own package, not an index, so the handler
                            // does not depend on the item's position in the list.
                            onClick(mobilePackage)
                        }
                        true  // Event consumed
                    }
                    else -> true  // Other events are consumed as well
                }
            }
            .padding(8.dp),  // Padding around the content
        contentAlignment = Alignment.TopStart
    ) {
        // The Column aligns itself to the center of the box, which overrides the box's TopStart
        // content alignment for this child.
        Column(modifier = Modifier.align(
            alignment = Alignment.Center
        ), horizontalAlignment = Alignment.CenterHorizontally) {
            // Place the icon in the Column
            val context = LocalContext.current
            // The request is rebuilt on every recomposition of the card. crossfade fades the image
            // in once it has loaded.
            val imageRequest = ImageRequest.Builder(context)
                .data(imageUrl)
                .crossfade(true)  // Optional: animate the loading
                .build()
            // The image is drawn at a fixed 24dp, scaled with Fit so it keeps its aspect ratio.
            // The package name serves as its accessibility description.
            AsyncImage(
                model = imageRequest,
                contentDescription = mobilePackage.name,
                modifier = Modifier.size(24.dp), // Set the size of the icon,
                contentScale = ContentScale.Fit  // Maintains aspect ratio and fits inside the bounds
            )
            Spacer(modifier = Modifier.height(8.dp)) // Add space between item and text
            Text(
                text = mobilePackage.name,
                modifier = Modifier
                    .padding(horizontal = 4.dp),
                textAlign = TextAlign.Center, // Center-align the text
                style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.height(8.dp)) // Add space between title and description
            // The credit count and the localized credits word are joined with a space, so credits
            // of 100 reads as "100" followed by that word.
            Text(
                text = "${mobilePackage.credits} ${stringResource(id = R.string.credits)}",
                modifier = Modifier
                    .padding(horizontal = 4.dp),
                textAlign = TextAlign.Center, // Center-align the text
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(modifier = Modifier.height(8.dp)) // Add space between description and price
            // Price and currency are joined as plain strings with no locale formatting, so price
            // 4.99 with currency USD shows as "4.99 USD".
            Text(
                text = "${mobilePackage.price} ${mobilePackage.currency}",
                textAlign = TextAlign.Center, // Center-align the text
                style = MaterialTheme.typography.bodyMedium.copy(color = txtColor)
            )
        }


    }
}

/**
 * Draws a header row with a back button that calls onBackPress and the localized screen title next
 * to it.
 */
@Composable
private fun TopAppBar(onBackPress : ()->Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        // Back button
        IconButton(onClick = onBackPress) {
            // The back icon's content description is a fixed English string, not a string
            // resource.
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "Back",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
        // The 8dp gap separates the icon button's touch area from the title, which is centered on
        // its own against the top-aligned row.
        Spacer(modifier = Modifier.width(8.dp))  // Add space between icon and title

        // Title text
        Text(
            text = stringResource(id = R.string.buy_more_credits),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }

}
