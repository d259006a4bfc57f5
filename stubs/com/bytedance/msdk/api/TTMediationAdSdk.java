// Stand-in for the ad mediation SDK's entry point. No ad network is reached: each initialize starts
// without a config, which "arrives" on the main thread after it; loads answer with a fill unless a
// test called setNoFill.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {
    private static boolean configLoaded = false;
    private static final List<TTSettingConfigCallback> callbacks = new ArrayList<>();
    private static AdError noFill;

    public static void initialize(Context context, TTAdConfig config) {
        configLoaded = false;
        callbacks.clear();
        post(new Runnable() {
            @Override
            public void run() {
                configLoaded = true;
                List<TTSettingConfigCallback> waiting = new ArrayList<>(callbacks);
                callbacks.clear();
                for (TTSettingConfigCallback callback : waiting) {
                    callback.configLoad();
                }
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    /** Tests only: while set, every load fails with this error; null gives fills again. */
    public static void setNoFill(AdError error) {
        noFill = error;
    }

    static AdError noFill() {
        return noFill;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
