/*
 * Loads and shows one mediation-SDK interstitial ad and reports each stage to
 * AppActivity.listenerMSDK_InsertAd as an event name, sometimes with a single-quoted JSON-like
 * string. loadView records autoShow, then either loads at once or, when the SDK config is not
 * loaded yet, registers a callback that loads once the config arrives. Each load replaces
 * mInterstitialAd. The load callback sets isLoadSuccess, reports loadSuccess or loadFail, and
 * calls showView when autoShow is set. showView shows the ad only when it is loaded and ready, and
 * it attaches the listener that reports show, click and close.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    // 插屏广告类
    private TTInterstitialAd mInterstitialAd;

    //是否加载成功
    private boolean isLoadSuccess = false;

    /**
     * Every loadView call overwrites this. The load callback reads it later, so the value at
     * callback time decides whether the ad shows itself.
     */
    public boolean autoShow = true;

    //config加载回调监听
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            //在config 回调中加载广告
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };

    //监听事件
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {
        @Override
        public void onInterstitialShow() { //广告展示的回调
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId："+adNetworkRitId+ "   preEcpm: "+preEcpm);
            // For example, rit id 123, ecpm 45.6 and platform 1 give
            // {'adId':'123','ecpm':'45.6','platformId':1}, with platformId left as an unquoted
            // number.
            String value = "{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':"+adNetworkPlatformId+"}";
            AppActivity.listenerMSDK_InsertAd("show",value);
        }

        @Override
        public void onInterstitialAdClick() {//广告点击的回调
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }

        @Override
        public void onInterstitialClosed() { //广告关闭的回调
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");

        }

        @Override
        public void onAdOpened() {

            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }

    };

    public void loadView(Boolean autoShow) {
        this.autoShow = autoShow;

        //当未加载config配置时
        if (!TTMediationAdSdk.configLoadSuccess()) {
            //在config 回调中加载广告
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            // In this branch the load happens later, inside mSettingConfigCallback.configLoad.
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        } else { //直接加载
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        }
    }

    public void showView() {
        if( mInterstitialAd!= null){
            Log.e(AppConfig.TAG, "isLoadSuccess="+isLoadSuccess+",mInterstitialAd.isload="+mInterstitialAd.isReady());
        }

        // When any of the three checks fails, this only logs and returns, so AppActivity gets no
        // event for a refused show.
        if (!isLoadSuccess || mInterstitialAd  == null || !mInterstitialAd.isReady()) {
            Log.d(AppConfig.TAG, "显示插屏失败");
            return;
        }
        // The listener is attached just before each show because mInterstitialAd may be a fresh
        // instance from a later load.
        mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
        mInterstitialAd.showAd(AppActivity.activity);
    }

    private void loadInteractionAd() {
        // Each load replaces the previous ad object. The listener's getters read mInterstitialAd,
        // so they describe the most recently loaded ad.
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        //创建广告请求参数AdSlot
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        //设置期望的广告大小
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError error) {
                // Clearing the flag makes showView refuse until a later load succeeds.
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + error.code + ", " + error.message);
                // For example, error code 3 with message timeout becomes
                // {'code':'3','message':'timeout'}.
                String value = "{'code':'"+error.code+"','message':'"+ error.message+"'}";
                AppActivity.listenerMSDK_InsertAd("loadFail", value);
            }

            @Override
            public void onInterstitialLoad() {

                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果："+ (mInterstitialAd.isReady() ? "有": "没有"));

                // isLoadSuccess was just set to true, so this branch is reached only when
                // isReady() returns false, and the game then gets loadFail with no details.
                if (!isLoadSuccess || mInterstitialAd == null || !mInterstitialAd.isReady()) {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                    return;
                }
                AppActivity.listenerMSDK_InsertAd("loadSuccess");
                // autoShow holds the value from the most recent loadView call, not necessarily the
                // call that started this load.
                if (autoShow) {
                    showView();
                }
            }
        });

    }
}
