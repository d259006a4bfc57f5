/*
 * Runs AppActivity under Robolectric against the stub SDKs and checks, for each call the game
 * makes, the script calls the game gets back. game() drains the main looper, where the stub SDK
 * posts its config arrival and its load answers, and then reads every script logged so far, so
 * later reads still include earlier entries. The stubs' static no-fill error and reward network
 * outlive a test, so they are put back after each one. WeChat's reply is built through the SDK's
 * own message code and delivered to WXEntryActivity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvezo.bccke.wxapi.WXEntryActivity;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The game's calls of AppActivity, as the script makes them; results read from the engine's log. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private Application app;
    private Intent launch;
    private AppActivity started;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        launch = app.getPackageManager().getLaunchIntentForPackage("com.zenvezo.bccke");
        // setup runs onCreate, which sets the static activity, WeChat API and ad wrappers; the SDK
        // config stays pending on the main looper until game() idles it.
        started = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
    }

    @After
    public void fill() {
        TTMediationAdSdk.setNoFill(null);
        TTRewardAd.setRewardNetwork("pangle");
    }

    private static List<String> game() {
        // Without this idle no posted load answer runs, and the log would hold no loadSuccess or
        // loadFail.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * The ecpm '0' and platformId 1 are the fixed values of the TTBaseAd stub; the order is the
     * stub's show, tap and close.
     */
    private static final List<String> INSERT_PLAYED = Arrays.asList(
            "listenerMSDK_InsertAd('show',\"{'adId':'946578554','ecpm':'0','platformId':1}\")",
            "listenerMSDK_InsertAd('click',\"\")", "listenerMSDK_InsertAd('close',\"\")");

    @Test
    public void startsFromTheLauncherIntent() {
        assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
        assertSame(started, AppActivity.activity);
        assertNotNull(AppActivity.wxApi);
    }

    @Test
    public void interstitialLoadsAndShowsItself() {
        AppActivity.loadInsertAd(true);
        // Each game() call idles again and reads the whole log, so index 0 is the load and the
        // rest is the self-started show.
        assertEquals("listenerMSDK_InsertAd('loadSuccess',\"\")", game().get(0));
        assertEquals(INSERT_PLAYED, game().subList(1, game().size()));
    }

    @Test
    public void interstitialShowsOnlyALoadedAdAndReportsNoFill() {
        AppActivity.showInsertAd();
        // A show before any load reaches no ad and gives the game nothing.
        assertEquals(Arrays.asList(), game());

        AppActivity.loadInsertAd(false);
        assertEquals(Arrays.asList("listenerMSDK_InsertAd('loadSuccess',\"\")"), game());
        AppActivity.showInsertAd();
        assertEquals(INSERT_PLAYED, game().subList(1, 4));
        AppActivity.showInsertAd();
        // The stub clears ready when it shows, so a second show without a new load adds nothing to
        // the four entries.
        assertEquals(4, game().size());

        TTMediationAdSdk.setNoFill(new AdError(20005, "no fill"));
        AppActivity.loadInsertAd(true);
        // Earlier entries stay in the log, so the failure is the fifth entry and no show follows
        // it.
        assertEquals("listenerMSDK_InsertAd('loadFail',\"{'code':'20005','message':'no fill'}\")", game().get(4));
        assertEquals(5, game().size());
    }

    @Test
    public void rewardVideoPlaysThenTheNextIsReady() {
        // The trailing loadSuccess is the next video being loaded after the close.
        List<String> played = Arrays.asList("listenerMSDK_Video('loadSuccess',\"\")",
                "listenerMSDK_Video('show',\"{'adId':'946578553','ecpm':'0','platformId':1}\")",
                "listenerMSDK_Video('click',\"\")", "listenerMSDK_Video('finish',\"\")",
                "listenerMSDK_Video('reward',\"\")", "listenerMSDK_Video('close',\"\")",
                "listenerMSDK_Video('loadSuccess',\"\")");
        AppActivity.showRewardVideo("user1", "extra1");
        assertEquals(played, game());
        // The load log shows the user id, the media extra under both gdt and pangle, and
        // orientation 1.
        assertEquals("load 946578553 userID=user1 customData={gdt=extra1, pangle=extra1} orientation=1",
                ShadowLog.getLogsForTag(TTRewardAd.TAG).get(0).msg);

        TTRewardAd.setRewardNetwork(null); // a reward from a network that names none still counts
        AppActivity.showRewardVideo("user1", "extra2");
        // Read without idling: 7 earlier entries plus show, click, finish, reward and close make
        // 12, played at once from the cached video; the reload's loadSuccess only arrives with the
        // next idle.
        assertEquals(12, ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).size()); // at once, from the cache
        // Entries 7 to 12 repeat the first play from its show through the reload, with the reward
        // still reported although no network is named.
        assertEquals(played.subList(1, 7), game().subList(7, 13));
    }

    @Test
    public void rewardVideoReportsNoFillAndPlaysNothing() {
        TTMediationAdSdk.setNoFill(new AdError(20005, "no fill"));
        AppActivity.showRewardVideo("user1", "extra1");
        // A failed load reports only the failure; the video never plays.
        assertEquals(Arrays.asList("listenerMSDK_Video('loadFail',\"{'code':'20005','message':'no fill'}\")"), game());
    }

    /** Plays WeChat's reply through the SDK's own sending code and starts the activity it targets. */
    private WXEntryActivity weChatReplies(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the started activity instead of launching it, so it is built and
        // created here to run its handling of the reply.
        Intent reply = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, reply).create().get();
    }

    @Test
    public void weiXinLoginHandsTheCodeToTheGame() {
        AppActivity.weiXinLogin();
        assertEquals(0, AppActivity.ReqState);
        WXEntryActivity entry = weChatReplies(BaseResp.ErrCode.ERR_OK, "code1");
        assertEquals(Arrays.asList("listener_weiXin(\"code1\")"), game());
        // After the reply the login state is back to no request.
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());

        AppActivity.weiXinLogin();
        // A cancelled login still finishes the entry activity, yet the game receives nothing, so
        // the log stays at one entry.
        assertTrue(weChatReplies(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        assertEquals(1, game().size());
        assertEquals(-1, AppActivity.ReqState);
    }
}
