// Stand-in for the MiMo ad SDK, which no registry serves: only what this project calls.
// Its video plays nothing: showing it reports shown, then completed and dismissed.
package com.xiaomi.ad.mediation.rewardvideomimo;

public class MMRewardVideoAd {
    public void show(AdRewardActionListener listener) {
        listener.onAdShow();
        listener.onAdVideoComplete();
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
