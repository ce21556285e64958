package com.jiatao.baselibrary;

import android.os.Environment;

/**
 * 外部存储上的目录
 */
public final class b_2 {

    // 存放首次启动标记文件的目录
    public static final String e = Environment.getExternalStorageDirectory().getPath() + "/awgame";
}
