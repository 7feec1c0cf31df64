// Stand-in for the MiMo ad SDK, which no registry serves: only what this project calls.
// It serves no ads from a server: init only records its settings in the log and reports success.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i("MiMoNewSdk", "init appId=" + appId + ", appName=" + appName
                + ", debug=" + config.debug + ", staging=" + config.staging);
        listener.onSuccess();
    }
}
