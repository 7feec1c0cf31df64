/*
 * Returns the app's display name from its manifest label, resolved through the package manager and
 * turned into a String.
 */
package com.lanrenia.game.sdk.utils;

import android.content.Context;

public class AppUtils {

    /**
     * 应用名称，取自manifest的label
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
