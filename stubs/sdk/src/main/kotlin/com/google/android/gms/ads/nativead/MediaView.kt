// Stand-in for the Google Mobile Ads SDK, which can't be had here.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent

/** Where a native ad's video or image goes; it stays empty here. */
class MediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var mediaContent: MediaContent? = null

    fun setMediaContent(content: MediaContent) {
        mediaContent = content
    }
}
