// Stand-in for the Google Mobile Ads SDK, which can't be had here: a banner that stays an empty
// view. Java, as the app uses adUnitId both as a property and through setAdUnitId().
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner ad view. Loading shows nothing here. */
public class AdView extends FrameLayout {

    private String adUnitId = "";
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads nothing: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }

    /** Nothing is held here to release. */
    public void destroy() {
    }
}
