/*
 * Embeds a banner ad in Compose through AndroidView. The factory builds a banner-sized AdView with
 * the given unit ID and requests an ad. The remembered update callback sets the ID if it differs
 * and requests an ad again. When the view leaves the composition, onRelease destroys it. Keying on
 * the unit ID ties each view to exactly one ID.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun BannerAdView(adUnitId: String) {
    val context = LocalContext.current
    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp)

    // Remembered per unit ID, so AndroidView gets the same lambda instance across recompositions
    // until the ID changes.
    val update: (AdView) -> Unit = remember(adUnitId) {
        { adView ->
            if (adView.adUnitId != adUnitId) {
                adView.adUnitId = adUnitId
            }
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    // A unit ID can be set only once on an ad view, so another ID gets a new view; a view that
    // leaves the composition is destroyed.
    key(adUnitId) {
        AndroidView(
            factory = {
                AdView(context).apply {
                    setAdSize(AdSize.BANNER)
                    setAdUnitId(adUnitId)
                    loadAd(AdRequest.Builder().build())
                }
            },
            modifier = modifier,
            update = update,
            onRelease = { it.destroy() }
        )
    }
}
