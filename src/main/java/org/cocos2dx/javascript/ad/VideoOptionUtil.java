package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.TTVideoOption;

/**
 * The video options that MInterstitialView and MRewardVideo put into their AdSlot: the SDK's
 * defaults.
 */
public class VideoOptionUtil {
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption();
    }
}
