// Stand-in for the ad SDK's ad listener (the real SDK is not served by any registry).
package com.yifants.sdk;

import com.yifants.ads.model.AdBase;

public abstract class AdListener {
    public void onAdLoadSucceeded(AdBase adInfo) {
    }

    public void onAdShow(AdBase adInfo) {
    }

    public void onAdNoFound(AdBase adInfo) {
    }

    public void onAdClosed(AdBase adInfo) {
    }

    public void onRewarded(AdBase adInfo) {
    }

    public void onAdClicked(AdBase adInfo) {
    }

    public void onAdError(AdBase adInfo, String error, Exception e) {
    }
}
