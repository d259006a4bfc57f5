/*
 * Static configuration values read across the app: the log tag, game identity, third-party SDK
 * keys, and ad slot IDs and sizes. Most fields are final. VERTICAL and wxAppId are not final, so
 * they can be changed at run time.
 */
package org.cocos2dx.javascript;

/**
 * VERTICAL is read by MRewardVideo.init, which sets orientation 1 when it is true and 2 when it is
 * false. It must hold its final value before init runs.
 */
public class AppConfig {

    //日志tag
    public static final String TAG = "AD_TAG";

    //游戏单机编码
    public static final String GameCode = "1";
    //游戏单机编码名称
    public static final String GameCodeName = "1.0.0";
    //游戏包名
    public static final String GamePackageName = "com.zenvezo.bccke";
    //游戏名称
    public static final String GameName = "别踩错块儿";
    //游戏名称标识
    public static final String AppName = "别踩错块儿";
    public static final String Organization = "YOUR_ORGANIZATION_KEY";
    public static final String JLChannel = "biecaicuokuaie";
    //fairguard key
    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY";

    //显示日志
    public static final Boolean isDebugLog = false;
    //是否竖屏（适配）
    public static boolean VERTICAL = true;

    //友盟初始化
    public static final String UMInitId = "YOUR_UMENG_APP_KEY";
    //JL初始化
    public static final String JLInitId = "YOUR_JL_INIT_ID";
    //数美初始化
    public static final String shumeisetAppId = "default";
    public static final String AppId = "YOUR_APP_ID";
    public static final String AppKey = "";
    public static final String PublicKey = "";

    //微信初始化（App）
    public static String wxAppId = "YOUR_WECHAT_APP_ID";

    //穿山甲
    //开屏
    public static final String ASplashID = "887528891";
    public static final String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID";
    public static final String ASplash_CSJ_Code_ID = "887523829";
    public static final String ASplash_CSJ_AD_ID = "693079";
    //Banner
    public static final String ABannerID = "";
    public static final int ABannerWidth = 600;
    public static final int ABannerHeight = 90;
    //插屏
    public static final String AInterstitialID = "946578554";
    /**
     * MInterstitialView.loadInteractionAd passes these two values to setImageAdSize, so every
     * interstitial is requested at 600 by 900.
     */
    public static final int AInsertWidth = 600;
    public static final int AInsertHeight = 900;
    //激励视频
    public static final String ARewardedVideoID = "946578553";
    //信息流
    public static final String ANativeID = "";
}
