package com.lanrenia.game.sdk.utils;

import android.content.Context;

/**
 * The SDK reaches its resources by name, in the package of the app it is built into.
 */
public class RUtil {

    private static Context context;

    public static void init(Context context) {
        RUtil.context = context.getApplicationContext();
    }

    public static int style(String name) {
        return context.getResources().getIdentifier(name, "style", context.getPackageName());
    }
}
