// Stand-in for Umeng analytics, which no registry serves: only what this project calls.
// It sends nothing: each event goes to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String eventName) {
        Log.i("MobclickAgent", "onEvent " + eventName);
    }
}
