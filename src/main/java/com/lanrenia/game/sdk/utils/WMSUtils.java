/*
 * test only fetches the WindowManager service and does nothing further with it.
 */
package com.lanrenia.game.sdk.utils;

import android.content.Context;
import android.view.WindowManager;

public class WMSUtils {

    public static void test(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
