/*
 * Extends the base Application to create and register a WeChat API client at startup; a() returns
 * the running instance cast to this type, and b() returns its client.
 */
package com.rensalio.awgame;

import com.jiatao.baselibrary.a_2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class GameApplication extends a_2 {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static GameApplication a() {
        return (GameApplication) d();
    }

    public IWXAPI b() {
        return api;
    }
}
