/*
 * Builds one shared record of game, device and channel details on the first getInstance call, then
 * returns that same record on every later call. Setup reads build and package data and sets
 * isFirst according to whether a marker file exists. It also splits the channel file's text into
 * uid and suid. setHasFirst later sets isFirst to "0" and creates that marker, so the next launch
 * also reads "0". userID, deviceID, mac, imei, androidID and cacheShareInfo are not filled during
 * setup.
 */
package com.rensalio.awgame.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jiatao.baselibrary.a_2;
import com.jiatao.baselibrary.b_2;
import com.jiatao.baselibrary.utils.GameDeviceInfo;
import com.jiatao.baselibrary.utils.LogUtil;

import java.io.File;
import java.io.IOException;

/**
 * 系统信息
 */

public final class SystemInfo {

    public String userID;

    public String gameID = "";
    public String gameName = "";
    public String appKey = "";
    public String uid = "";
    public String suid = "";
    public String isFirst = "";
    public String deviceID = "";
    public String packageName = "";
    public String gameVersion = "";
    public String gameVersionCode = "";
    public String deviceType = "";       //硬件类型
    public String deviceVersion = "";
    public String os = "";               //操作系统
    public String osVersion = "";
    public String mac = "";
    public String imei = "";
    public String androidID = "";

    public ShareInfo cacheShareInfo; //分享信息

    /**
     * Marked volatile so that a thread which sees a non-null instance without taking the lock also
     * sees the fields that setup wrote.
     */
    private static volatile SystemInfo instance = null;

    private SystemInfo() {
    }

    public static final SystemInfo getInstance() {
        if (instance == null) {
            synchronized (SystemInfo.class) {
                if (instance == null) {
                    // Setup finishes before the object is published, so the unlocked check never
                    // returns a half-filled record.
                    SystemInfo info = new SystemInfo();
                    info.initSystemInfo();
                    instance = info;
                }
            }
        }
        return instance;
    }

    private void initSystemInfo() {
        Context context = a_2.d().getApplicationContext();
        gameID = "YOUR_GAME_ID";
        appKey = "YOUR_APP_KEY";
        gameName = "山海之痕红包版";
        packageName = GameDeviceInfo.getPackageName(context);
        gameVersion = GameDeviceInfo.getVersionName(context);
        gameVersionCode = GameDeviceInfo.getVersionCode(context);
        deviceType = Build.MANUFACTURER;
        deviceVersion = Build.MODEL;
        os = "android";
        osVersion = Build.VERSION.RELEASE;
        readIsFirst();

        // 渠道文件内容为 "uid#suid" 或单独的 uid
        String channel = GameDeviceInfo.getChannelByFile(context);
        // For example, "123#456" gives uid "123" and suid "456", and "123" gives uid "123". Text
        // such as "1#2#3" or "123#" does not split into exactly two parts, so both uid and suid
        // stay empty.
        if (!TextUtils.isEmpty(channel)) {
            if(channel.contains("#")){
                String[] parts = channel.split("#");
                if(parts.length==2){
                    uid=parts[0];
                    suid=parts[1];
                    LogUtil.d("uid:"+uid+"  "+"suid:"+suid);
                }
            }else{
                uid=channel;
            }
        }
    }

    /**
     * The marker sits at the same path that setHasFirst creates; isFirst stays "1" until that file
     * exists.
     */
    private void readIsFirst() {
        File marker = new File(b_2.e, "YOUR_APP_KEY");
        if (marker.exists()) {
            isFirst = "0";
        } else {
            isFirst = "1";
        }
    }

    public void setHasFirst() {
        // isFirst is updated in memory first, so it reads "0" even if the marker file cannot be
        // written.
        this.isFirst = "0";
        File dir = new File(b_2.e);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        int i = 0;
        File file = new File(dir, "YOUR_APP_KEY");
        if (!file.exists()) {
            // When createNewFile returns false, the call is repeated, up to five attempts in
            // total. An IOException is logged and ends the attempts.
            while (i < 5) {
                try {
                    if (file.createNewFile()) {
                        return;
                    }
                } catch (IOException e) {
                    LogUtil.e(e.getLocalizedMessage());
                    return;
                }
                i++;
            }
        }
    }
}
