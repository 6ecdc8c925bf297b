// Stand-in for Google Mobile Ads' interstitial: loadAd makes an ad ready at once, and show() takes
// it away and closes it at once, as if the viewer dismissed it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void loadAd(AdRequest adRequest) {
        this.loaded = true;
    }

    public void show() {
        this.loaded = false;
        if (this.adListener != null) {
            this.adListener.onAdClosed();
        }
    }
}
