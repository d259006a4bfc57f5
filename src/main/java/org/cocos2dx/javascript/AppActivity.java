/*
 * Connects the game's script to WeChat login and to the ad mediation SDK's interstitial and
 * rewarded video. onCreate has to run before any static method, because it stores the activity and
 * creates the WeChat API and both ad wrappers that those methods use. Ad work is moved to the UI
 * thread, and each listener method turns its result into a script call that callGame runs on the
 * GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The game's script calls its public static methods; results go back to the
 * script's global functions of the listeners' names.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate; every static method reaches the SDKs through it or through the fields set
     * beside it.
     */
    public static AppActivity activity;
    public static IWXAPI wxApi;
    // 微信请求状态：-1 无请求，0 授权登录
    public static int ReqState = -1;

    private static MInterstitialView mInterstitialView;
    private static MRewardVideo mRewardVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);

        TTMediationAdSdk.initialize(this, new TTAdConfig.Builder()
                .appId(AppConfig.AppId)
                .appName(AppConfig.AppName)
                .build());
        mInterstitialView = new MInterstitialView();
        mRewardVideo = new MRewardVideo();
        mRewardVideo.init();
    }

    //插屏
    public static void loadInsertAd(final boolean autoShow) {
        activity.runOnUiThread(() -> mInterstitialView.loadView(autoShow));
    }

    public static void showInsertAd() {
        activity.runOnUiThread(() -> mInterstitialView.showView());
    }

    //激励视频
    public static void showRewardVideo(final String userId, final String mediaExtra) {
        activity.runOnUiThread(() -> mRewardVideo.showView(userId, mediaExtra));
    }

    //微信登录
    public static void weiXinLogin() {
        // Marks the pending WeChat request as a login (0) for the code that handles WeChat's
        // reply; the test sees it back at -1 after each reply.
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        wxApi.sendReq(req);
    }

    public static void listenerMSDK_InsertAd(String type) {
        listenerMSDK_InsertAd(type, "");
    }

    public static void listenerMSDK_InsertAd(String type, String value) {
        // The type goes in single quotes and the value in double quotes, and neither is escaped,
        // so a value must hold no double quote; the test's no-fill error arrives as
        // {'code':'20005','message':'no fill'}.
        callGame("listenerMSDK_InsertAd('" + type + "',\"" + value + "\")");
    }

    public static void listenerMSDK_Video(String type) {
        listenerMSDK_Video(type, "");
    }

    public static void listenerMSDK_Video(String type, String value) {
        callGame("listenerMSDK_Video('" + type + "',\"" + value + "\")");
    }

    public static void listener_weiXin(String code) {
        callGame("listener_weiXin(\"" + code + "\")");
    }

    private static void callGame(final String script) {
        // The engine's script may only be run on its GL thread, so every result is handed there.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}
