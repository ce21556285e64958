/*
 * Reads facts about the running app: its package name, its version name and code from
 * PackageManager, and a channel string written into the installed APK file. Both version getters
 * share one lookup that turns a missing package into an unchecked exception. The channel reader
 * opens the APK as a zip and falls back to an empty string.
 */
package com.jiatao.baselibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 已安装应用的信息
 */
public final class GameDeviceInfo {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static String getVersionCode(Context context) {
        // versionCode is an int and is returned as its decimal text, for example 1 becomes "1".
        return String.valueOf(getPackageInfo(context).versionCode);
    }

    // 本应用总是已安装
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 渠道文件：渠道打包写进 APK 的 META-INF/channel，没有时返回 ""
     */
    public static String getChannelByFile(Context context) {
        // try-with-resources closes the zip on every path, including the early returns.
        try (ZipFile zip = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = zip.getEntry("META-INF/channel");
            if (entry == null) {
                return "";
            }
            String line = new BufferedReader(new InputStreamReader(zip.getInputStream(entry), "UTF-8")).readLine();
            // Only the first line is read; an empty entry makes readLine return null, which
            // becomes "".
            return line == null ? "" : line;
        } catch (IOException e) {
            LogUtil.e(e.getLocalizedMessage());
            return "";
        }
    }
}
