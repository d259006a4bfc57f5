// Stand-in for the ad mediation SDK's rewarded video. A load is cached at once; a show plays the
// video through as a viewer who taps it, watches to the end, is rewarded and closes it.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

import java.util.Collections;

public class TTRewardAd extends TTBaseAd {
    public static final String TAG = "TTRewardAd";
    private static String rewardNetwork = "pangle";

    public TTRewardAd(Activity activity, String adUnitId) {
        super(adUnitId);
    }

    /** Tests only: the network named in the reward's custom data; null names none. */
    public static void setRewardNetwork(String adnName) {
        rewardNetwork = adnName;
    }

    public void loadRewardAd(AdSlot adSlot, final TTRewardedAdLoadCallback callback) {
        Log.i(TAG, "load " + getAdNetworkRitId() + " " + adSlot);
        answerLoad(new Runnable() {
            @Override
            public void run() {
                callback.onRewardVideoAdLoad();
                callback.onRewardVideoCached();
            }
        }, new FailCallback() {
            @Override
            public void fail(AdError error) {
                callback.onRewardVideoLoadFail(error);
            }
        });
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        ready = false;
        listener.onRewardedAdShow();
        listener.onRewardClick();
        listener.onVideoComplete();
        listener.onRewardVerify(new RewardItem(Collections.<String, Object>singletonMap("adnName", rewardNetwork)));
        listener.onRewardedAdClosed();
    }
}
