/*
 * Receives WeChat SDK callbacks: onCreate passes the launching intent to the shared
 * AppActivity.wxApi, which calls back onReq or onResp on this activity. onResp logs the result
 * code. Only for ERR_OK while AppActivity.ReqState is 0 does it cast the response to SendAuth.Resp
 * and hand its authorization code to AppActivity.listener_weiXin. Every onResp path then resets
 * the shared ReqState to -1 and finishes the activity, so the next request must set ReqState
 * again.
 */
package com.zenvezo.bccke.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

//微信回调
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If this throws, onResp never runs, so the activity finishes here instead.
            AppActivity.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
    }

    @Override
    public void onResp(BaseResp baseResp) {

        Log.d(AppConfig.TAG, "微信回调" +  baseResp.errCode);

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED: //-4
                switch (AppActivity.ReqState){
                    default: //授权登录
                        Log.e(AppConfig.TAG, "请求被拒绝");
                        break;
                }
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL: //-2
                Log.e(AppConfig.TAG, "发送取消");
                switch (AppActivity.ReqState){
                    default: //授权登录
                        Log.e(AppConfig.TAG, "请求被拒绝");
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_OK: //0
                // Only state 0 has a case, so a successful response under any other ReqState is
                // passed over silently.
                switch (AppActivity.ReqState){
                        //授权登录
                    case 0:
                        // The cast relies on ReqState 0 meaning the pending request was an auth
                        // login.
                        SendAuth.Resp newResp = (SendAuth.Resp) baseResp;
                        String code = newResp.code;
                        AppActivity.listener_weiXin(code);
                        break;

                }
                break;
            default:
                Log.e(AppConfig.TAG, "发送返回");
                break;
        }
        // The reset runs for every result code, including cancel and denial, so a later response
        // is not routed by an old state.
        AppActivity.ReqState = -1;
        finish();
    }
}
