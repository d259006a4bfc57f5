/*
 * Manages one mediation-SDK rewarded video ad: it loads the ad with a user id, custom data and
 * orientation, shows it, and reports each stage to AppActivity.listenerMSDK_Video. init clears the
 * user fields and isAutoPlayer and picks the orientation from AppConfig.VERTICAL. showView stores
 * the user id and extra data, then plays a ready ad at once or else starts a load; in that case
 * onRewardVideoCached plays the ad because isAutoPlayer is set. Closing an ad clears isAutoPlayer
 * and immediately loads the next one, so a later showView can find it cached.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MRewardVideo {
    private TTRewardAd mttRewardAd;
    // 1 竖屏，2 横屏
    private int orientation = 1;
    /**
     * loadAd reads both userId and media_extra when it builds the AdSlot, so values passed to
     * showView only apply to ads loaded afterwards.
     */
    public String userId = "";
    public String media_extra = "";
    private boolean loadSuccess = false;
    /**
     * showView sets this and closing the ad clears it. While it is true, onRewardVideoCached plays
     * the ad and onVideoError reports error.
     */
    private boolean isAutoPlayer = false;

    public void init() {
        userId = "";
        media_extra = "";
        isAutoPlayer = false;
        if (AppConfig.VERTICAL){
            orientation = 1;
        }else{
            orientation = 2;
        }
    }


    public void showView(String userId, String mediaExtra) {
        isAutoPlayer = true;
        this.userId = userId;
        this.media_extra = mediaExtra;
        // A cached ad was loaded with the userId and media_extra from before this call, so the new
        // values only reach the next load.
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            Log.d(AppConfig.TAG, "有缓存，开始播放");
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        } else {
            Log.d(AppConfig.TAG, "无缓存，加载");
            loadAdWithCallback();
        }
    }

    /**
     * With isTry true, an ad that is not ready is only logged; with false, it starts a new load.
     * The only caller passes true from the cache callback, so a failed check there does not start
     * another load.
     */
    private void showAd(boolean isTry) {
        if (!loadSuccess || mttRewardAd == null || !mttRewardAd.isReady()) {
            Log.d(AppConfig.TAG, "请先加载广告 loadSuccess=" + loadSuccess + ",mttRewardAd=" + mttRewardAd + ", mttRewardAd.isReady():" + (mttRewardAd != null ? mttRewardAd.isReady() : false));
            if( !isTry){
                loadAdWithCallback();
            }
            return;
        }
        mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
    }

    /**
     * Used by showView and showAd. The close handler calls loadAd directly and skips this config
     * check.
     */
    private void loadAdWithCallback() {
        // 判断config配置是否存在，不存在则请求config配置，存在则直接加载广告
        if (TTMediationAdSdk.configLoadSuccess()) {
            loadAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    //config加载回调监听
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            //在config 回调中加载广告
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadAd();
        }
    };


    private void loadAd() {
        // Each load replaces mttRewardAd, so the listener's getters and later shows refer to the
        // most recently loaded ad.
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        // 传给穿山甲和广点通的自定义数据
        Map<String,String> customData = new HashMap<>();
        // The same media_extra string goes under both network keys. It is empty when showView has
        // not run since init.
        customData.put("pangle",media_extra);
        customData.put("gdt",media_extra);


        AdSlot.Builder builder = new AdSlot.Builder()
                //可选择性设置
                .setTTVideoOption(ttVideoOption)
                .setRewardName("金币")
                .setRewardAmount(1)
                .setUserID(userId)
                .setCustomData(customData)
                .setOrientation(orientation);
        AdSlot adSlot = builder.build();
        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                loadSuccess = false;
                Log.e(AppConfig.TAG, "加载失败 load RewardVideo ad error : " + adError.code + ", " + adError.message);
                String value = "{'code':'"+adError.code+"','message':'"+ adError.message+"'}";
                AppActivity.listenerMSDK_Video("loadFail", value);
            }

            @Override
            public void onRewardVideoAdLoad() {
                loadSuccess = true;
                Log.e(AppConfig.TAG, "加载成功 load RewardVideo ad success !" +mttRewardAd.isReady());

                // loadSuccess was just set to true, so only an ad that is not ready leads to
                // loadFail here. A ready ad is reported as loadSuccess but not played; playback
                // waits for onRewardVideoCached.
                if (!loadSuccess || mttRewardAd == null || !mttRewardAd.isReady()) {
                    Log.e(AppConfig.TAG, "视频加载不成功");
                    AppActivity.listenerMSDK_Video("loadFail");
                    return;
                }
                AppActivity.listenerMSDK_Video("loadSuccess");
            }

            @Override
            public void onRewardVideoCached() {

                Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached....缓存成功"+mttRewardAd.isReady());
                loadSuccess = true;
                // Passing true means an ad that is still not ready is only logged and not
                // reloaded.
                if (isAutoPlayer) {
                    showAd(true);
                }
            }
        });
    }

    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {
        @Override
        public void onRewardedAdShow() { //激励视频广告展示
            Log.d(AppConfig.TAG, "激励视频广告展示onRewardedAdShow");
            int adNetworkPlatformId = mttRewardAd.getAdNetworkPlatformId();
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId();
            String preEcpm = mttRewardAd.getPreEcpm();
            Log.e(AppConfig.TAG, "视频广告  信息 adNetworkPlatformId: " + adNetworkPlatformId + "   adNetworkRitId："+adNetworkRitId+ "   preEcpm: "+preEcpm);
            // Same string format as the interstitial: platform 1, rit id 123 and ecpm 45.6 give
            // {'adId':'123','ecpm':'45.6','platformId':1}.
            String value = "{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':"+adNetworkPlatformId+"}";
            AppActivity.listenerMSDK_Video("show",value);
        }

        @Override
        public void onRewardClick() { //激励视频广告点击
            Log.d(AppConfig.TAG, "激励视频广告点击onRewardClick");
            AppActivity.listenerMSDK_Video("click");
        }

        @Override
        public void onRewardedAdClosed() { //激励视频广告关闭
            Log.d(AppConfig.TAG, "激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");
            // isAutoPlayer is cleared before reloading so that the preloaded ad does not play
            // itself when its cache callback fires.
            isAutoPlayer =false;
            loadAd();
        }

        @Override
        public void onVideoComplete() { //视频播放完毕
            Log.d(AppConfig.TAG, "激励视频播放完毕 onVideoComplete");
            AppActivity.listenerMSDK_Video("finish");
        }

        @Override
        public void onVideoError() {//视频播放失败
            Log.d(AppConfig.TAG, "激励视频播放失败onVideoError");
            // Errors are reported only while a show requested through showView is pending. After a
            // close they are not reported.
            if(isAutoPlayer){
                AppActivity.listenerMSDK_Video("error");
            }

        }

        @Override
        public void onRewardVerify(RewardItem rewardItem) {//视频播放完毕，验证是否有效发放奖励的回调
            // Custom data and its network name can be null. Only the gdt network's transId is logged.
            Map customData = rewardItem.getCustomData();
            if (customData != null) {
                String adn = (String) customData.get("adnName");

                // A null adn is mapped to an empty string because switching on a null String
                // throws NullPointerException.
                switch (adn != null ? adn : "") {
                    case "gdt":
                        Logger.d(AppConfig.TAG, "rewardItem gdt: " + customData.get("transId"));
                        break;
                }
            }
            Log.d(AppConfig.TAG, "激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            // The reward event is sent on every verify callback, whatever rewardItem carries.
            AppActivity.listenerMSDK_Video("reward");
        }

        @Override
        public void onSkippedVideo() {
            Log.d(AppConfig.TAG, "激励视频广告不存在该回调");
        }
    };
}
