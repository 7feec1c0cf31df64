// Stand-in for the MiMo ad SDK, which no registry serves: only what this project calls.
// Its video plays nothing: showing it reports shown, then completed (or skipped, when a test sets
// userSkips) and dismissed.
package com.xiaomi.ad.mediation.rewardvideomimo;

public class MMRewardVideoAd {
    public static boolean userSkips;

    public void show(AdRewardActionListener listener) {
        listener.onAdShow();
        if (userSkips) {
            listener.onAdVideoSkipped();
        } else {
            listener.onAdVideoComplete();
        }
        listener.onAdDismissed();
    }

    public interface AdRewardActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdVideoComplete();

        void onAdReward();

        void onAdVideoSkipped();

        void onAdDismissed();

        void onAdRenderFail(int errorCode, String errorMsg);
    }
}
