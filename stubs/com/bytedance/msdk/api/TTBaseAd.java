// Stand-in for the ad mediation SDK: what its interstitial and rewarded ads share. An ad is ready
// from a successful load until it is shown.
package com.bytedance.msdk.api;

public abstract class TTBaseAd {
    private final String adUnitId;
    protected boolean ready = false;

    protected TTBaseAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers on the main thread after the call returns: the fill, or the test's no-fill error. */
    protected void answerLoad(final Runnable onFill, final FailCallback onFail) {
        TTMediationAdSdk.post(new Runnable() {
            @Override
            public void run() {
                AdError error = TTMediationAdSdk.noFill();
                if (error != null) {
                    onFail.fail(error);
                    return;
                }
                ready = true;
                onFill.run();
            }
        });
    }

    protected interface FailCallback {
        void fail(AdError error);
    }

    public boolean isReady() {
        return ready;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    /** 1: the stand-in's own network. */
    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getPreEcpm() {
        return "0";
    }
}
