// Stand-in for the ad mediation SDK's interstitial. A show plays the ad through as a viewer who
// taps it and closes it.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

public class TTInterstitialAd extends TTBaseAd {
    private TTInterstitialAdListener listener;

    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    public void loadAd(AdSlot adSlot, final TTInterstitialAdLoadCallback callback) {
        answerLoad(new Runnable() {
            @Override
            public void run() {
                callback.onInterstitialLoad();
            }
        }, new FailCallback() {
            @Override
            public void fail(AdError error) {
                callback.onInterstitialLoadFail(error);
            }
        });
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub every callback fires at once inside this call, whatever the ready state; the
     * SDK calls them later as the ad shows and the viewer acts.
     */
    public void showAd(Activity activity) {
        ready = false;
        listener.onInterstitialShow();
        listener.onAdOpened();
        listener.onInterstitialAdClick();
        listener.onInterstitialClosed();
    }
}
