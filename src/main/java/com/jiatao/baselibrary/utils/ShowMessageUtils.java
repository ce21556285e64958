/*
 * Shows a message as a short Toast in the given context.
 */
package com.jiatao.baselibrary.utils;

import android.content.Context;
import android.widget.Toast;

public final class ShowMessageUtils {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
