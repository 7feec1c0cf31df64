// Stand-in for the MiMo ad SDK, which no registry serves: only what this project calls.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int reason);
}
