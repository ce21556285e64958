/*
 * Tests, under Robolectric, how the entry screen handles WeChat responses. Every answer must
 * finish the screen. A successful login forwards its code to the screen its state names, and
 * failed logins show a toast. Share results and other response types start nothing and show no
 * toast.
 */
package com.drarotro.awgame.hwshzh.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rensalio.awgame.GameApplication;
import com.rensalio.awgame.activity.GameActivity;
import com.rensalio.awgame.activity.PlayActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.OpenWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    // WeChat's part: its answer comes back to the entry screen that it started; returns what that starts.
    private Intent answer(BaseResp resp) {
        // Builds a new activity through setup for every response, so no state carries over between
        // answers; the returned Intent is null when nothing was started.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        activity.onResp(resp);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private BaseResp login(int errCode, String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = state;
        return resp;
    }

    private BaseResp share(int errCode) {
        BaseResp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void startsFromItsManifest() {
        // The test runtime's Application must be the manifest's GameApplication, so this cast also
        // checks the manifest.
        GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(GameActivity.class, launch).setup();
        // After both screens start, a() must still return the instance that onCreate stored.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup();
        assertEquals(app, GameApplication.a());
    }

    @Test
    public void loginCodeGoesToTheScreenThatItsStateNames() {
        // The state picks the target: "GameActivity" and "PlayActivity" map to those classes, and
        // the code travels in the WECHAT_CODE extra.
        Intent next = answer(login(BaseResp.ErrCode.ERR_OK, "c1", "GameActivity"));
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("WECHAT_CODE"));
        next = answer(login(BaseResp.ErrCode.ERR_OK, "c2", "PlayActivity"));
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra("WECHAT_CODE"));
        // An unknown state starts nothing and shows no toast.
        assertNull(answer(login(BaseResp.ErrCode.ERR_OK, "c3", "Other")));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLoginShowsAMessageAndShareClosesSilently() {
        // An OK login with an empty code starts nothing and reports the failure by toast.
        assertNull(answer(login(BaseResp.ErrCode.ERR_OK, "", "GameActivity")));
        assertEquals("获取授权信息失败", ShadowToast.getTextOfLatestToast());
        // A denied login shows a different message, and its null code and state must be handled.
        answer(login(BaseResp.ErrCode.ERR_AUTH_DENIED, null, null));
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        // Clearing toasts here lets the final check prove that no share outcome shows one.
        ShadowToast.reset();
        assertNull(answer(share(BaseResp.ErrCode.ERR_OK)));
        answer(share(BaseResp.ErrCode.ERR_USER_CANCEL));
        answer(share(BaseResp.ErrCode.ERR_SENT_FAILED));
        answer(new OpenWebview.Resp()); // OK of an unhandled type
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
