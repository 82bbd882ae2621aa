/*
 * Builds a screen offering to remove ads: a back button, a title, a native ad between two thin
 * dividers and, when in-app purchase is enabled, a clickable remove-ads label. The ad unit id and
 * the purchase flag come from the application's settings. They are read only after
 * isAppSettingsInitialized returns true, so before that neither the ad nor the label appears.
 * NativeAdView inflates an XML layout and starts an AdLoader. When an ad arrives,
 * populateNativeAdView fills the layout's views and registers them with the ad view. A failed load
 * is only logged, which leaves the inflated layout without ad content.
 */
package com.vallarel.quizapp.ui.home.quiz.ads

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.vallarel.quizapp.QuizApplication
import com.vallarel.quizapp.R
import com.vallarel.quizapp.util.supportWideScreen

@Composable
fun RemoveAdsScreen(onCloseScreen: () -> Unit, onClickRemoveAds: () -> Unit) {
    // hiltViewModel scopes this view model to the nearest ViewModelStoreOwner, so it is shared
    // across recompositions of this screen rather than recreated.
    val removeAdsViewModel: RemoveAdsViewModel = hiltViewModel()
    // appSettings is touched only behind this check; null here means the ad slot below is skipped
    // while its dividers and spacers still render.
    val nativeAdsId = if (QuizApplication.instance.isAppSettingsInitialized()) {
        QuizApplication.instance.appSettings.nativeAdsId
    } else {
        null
    }
    Scaffold(modifier = Modifier.supportWideScreen()) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
        ) {
            TopAppBar(onBackPress = onCloseScreen)
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.remove_ads_title),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A 1dp divider drawn as a box filled with onSurface at 12% alpha.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f))
            )
            Spacer(modifier = Modifier.height(16.dp))
            if (nativeAdsId != null) {
                NativeAdView(modifier = Modifier.fillMaxWidth(), nativeAdsId)
            }
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f))
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The same initialization guard is repeated because the purchase flag lives on the
            // same settings object; with purchases disabled, the screen ends after the second
            // divider.
            if (QuizApplication.instance.isAppSettingsInitialized() &&
                QuizApplication.instance.appSettings.isInAppPurchaseEnabled
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Kotlin's uppercase() is locale-invariant, so the label's casing does not
                    // follow the device locale.
                    Text(
                        text = stringResource(R.string.remove_ads_button).uppercase(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The caller's callback navigates once the click is stored, so Home
                                // reads it when it comes back and offers the premium purchase.
                                removeAdsViewModel.onRemoveAdsClicked(onClickRemoveAds)
                            },
                        color = Color(0xFF478CCF),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.labelMedium,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

@Composable
private fun TopAppBar(onBackPress: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(onClick = onBackPress, content = ComposableSingletonsRemoveAdsScreen.closeIcon)
    }
}

@SuppressLint("InflateParams")
@Composable
fun NativeAdView(modifier: Modifier = Modifier, adUnitId: String) {
    // The factory runs once when the view enters composition, and update is empty. A different
    // adUnitId passed later therefore does not reload the ad.
    AndroidView(
        factory = { ctx ->
            val adView = LayoutInflater.from(ctx).inflate(R.layout.native_ad_layout, null) as NativeAdView
            val adLoader = AdLoader.Builder(ctx, adUnitId)
                .forNativeAd { nativeAd ->
                    populateNativeAdView(nativeAd, adView)
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        Log.e("NativeAdView", "Failed to load native ad: ${loadAdError.message}")
                    }
                })
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
            adView
        },
        update = {},
        modifier = modifier,
        // Leaving the screen destroys the view and the ad bound to it.
        onRelease = { it.destroy() }
    )
}

// Binds the loaded ad's assets to the views of the inflated layout and registers them with the ad view.
private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
    // Each `!!` lookup requires that id to exist in native_ad_layout with the matching view type.
    // A missing view throws when the ad arrives, not when the layout is inflated.
    val headlineView = adView.findViewById<TextView>(R.id.primary)!!
    headlineView.text = nativeAd.headline
    adView.headlineView = headlineView

    val bodyView = adView.findViewById<TextView>(R.id.body)!!
    bodyView.text = nativeAd.body ?: ""
    // INVISIBLE keeps the body's space in the layout when the ad has no body text, so the
    // surrounding views do not shift.
    bodyView.visibility = if (nativeAd.body != null) View.VISIBLE else View.INVISIBLE
    adView.bodyView = bodyView

    val ctaView = adView.findViewById<Button>(R.id.cta)!!
    ctaView.text = nativeAd.callToAction ?: ""
    ctaView.visibility = if (nativeAd.callToAction != null) View.VISIBLE else View.INVISIBLE
    adView.callToActionView = ctaView

    val iconView = adView.findViewById<ImageView>(R.id.icon)!!
    iconView.setImageDrawable(nativeAd.icon?.drawable)
    // Unlike the other assets, a missing icon uses GONE, which collapses its space entirely.
    iconView.visibility = if (nativeAd.icon != null) View.VISIBLE else View.GONE
    adView.iconView = iconView

    // The media view is not force-unwrapped. If the layout lacks it, mediaView stays null and the
    // media content is simply not shown.
    adView.mediaView = adView.findViewById(R.id.media_view)
    nativeAd.mediaContent?.let {
        adView.mediaView?.setMediaContent(it)
    }

    val ratingBar = adView.findViewById<RatingBar>(R.id.rating_bar)!!
    // A missing star rating becomes 0 for the bar, which is then hidden; for example, a rating of
    // 4.5 is shown as 4.5f stars.
    ratingBar.rating = nativeAd.starRating?.toFloat() ?: 0f
    ratingBar.visibility = if (nativeAd.starRating != null) View.VISIBLE else View.INVISIBLE
    adView.starRatingView = ratingBar

    val secondaryView = adView.findViewById<TextView>(R.id.secondary)!!
    secondaryView.text = nativeAd.advertiser ?: ""
    secondaryView.visibility = if (nativeAd.advertiser != null) View.VISIBLE else View.INVISIBLE
    adView.advertiserView = secondaryView

    // setNativeAd comes last, after every asset view has been assigned, so the ad view registers
    // the complete set of views with this ad.
    adView.setNativeAd(nativeAd)
}
