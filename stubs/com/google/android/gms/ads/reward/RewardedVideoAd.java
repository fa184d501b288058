// Stand-in for Google's Mobile Ads SDK: no ad network is reached, so the ad is never loaded.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    /**
     * Always false, and no listener callback ever fires.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
