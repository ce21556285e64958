/*
 * Routes WeChat SDK results back into the game. On creation it hands its launching intent to the
 * SDK handler with itself as listener, so results arrive in onResp. A successful login passes the
 * returned code to GameActivity or PlayActivity, chosen by the response's state string. Every path
 * through onResp ends in finish(), and a toast is shown only when a login fails.
 */
package com.drarotro.awgame.hwshzh.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.rensalio.awgame.GameApplication;
import com.rensalio.awgame.activity.GameActivity;
import com.rensalio.awgame.activity.PlayActivity;
import com.jiatao.baselibrary.utils.ShowMessageUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat SDK callbacks and closes itself after each response.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate and used for toasts and for the forwarding intents.
     */
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Passes this activity as the event handler, so the SDK reports results through onReq or
        // onResp.
        GameApplication.a().b().handleIntent(getIntent(), this);
    }

    /**
     * Requests that come from WeChat are ignored, and the activity is not finished here.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH: // 授权登录
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        String code = resp.code;
                        // A null or empty code cannot be forwarded, so the user sees a failure
                        // toast and the activity closes.
                        if (TextUtils.isEmpty(code)) {
                            ShowMessageUtils.show(context, "获取授权信息失败");
                            finish();
                            return;
                        }
                        // The state is matched against simple class names. For example, a state of
                        // "PlayActivity" starts PlayActivity with the code in the WECHAT_CODE
                        // extra, while a state that matches neither starts nothing but still
                        // finishes.
                        if (resp.state.equals(GameActivity.class.getSimpleName())) {
                            Intent intent = new Intent(context, GameActivity.class);
                            intent.putExtra("WECHAT_CODE", code);
                            startActivity(intent);
                        } else if (resp.state.equals(PlayActivity.class.getSimpleName())) {
                            Intent intent = new Intent(context, PlayActivity.class);
                            intent.putExtra("WECHAT_CODE", code);
                            startActivity(intent);
                        }

                        finish();
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: // 分享到微信
                    default:
                        finish();
                        break;
                }

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // A denied or cancelled share closes silently; only a login shows the failure
                // toast.
                if (ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType()) {
                    // 分享
                } else if (ConstantsAPI.COMMAND_SENDAUTH == baseResp.getType()) {
                    ShowMessageUtils.show(context, "微信登录失败");
                }
                finish();
                break;
            default:
                finish();
                break;
        }
    }


}
