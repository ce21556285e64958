/*
 * Stores the running Application statically in onCreate; d() returns it, or null before onCreate.
 */
package com.jiatao.baselibrary;

import android.app.Application;

/**
 * 基础 Application：d() 返回正在运行的应用
 */
public class a_2 extends Application {

    private static a_2 app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static a_2 d() {
        return app;
    }
}
