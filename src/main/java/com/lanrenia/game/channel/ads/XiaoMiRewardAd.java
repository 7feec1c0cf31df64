/*
 * Plays a Xiaomi rewarded video in one step. Each load creates a new MMAdRewardVideo for the
 * reward position id read from CacheHelper, and shows the video as soon as it loads. Playback
 * events from the show listener are passed to the game's AdCallback under the XiaoMi factory name
 * and reward type. showAd only starts that load, so no video is kept ready between calls, and both
 * fields are replaced on every load.
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideomimo.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideomimo.MMRewardVideoAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

/**
 * Reward loader that builds a fresh MMAdRewardVideo on every load and shows the video as soon as
 * it is loaded.
 */
public class XiaoMiRewardAd extends AdLoader {

    private MMAdRewardVideo mAdRewardVideo;
    private MMRewardVideoAd mRewardVideoAd;

    @Override
    public void loadAd(Activity activity, final AdCallback callback) {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;

        // 创建激励视频广告位对象
        mAdRewardVideo = new MMAdRewardVideo(activity, CacheHelper.getInstance().getParams().xiaomiRewardPosId);
        mAdRewardVideo.onCreate();

        // Each call makes a new ad object and a new listener, so two quick shows run two separate
        // loads and two playbacks.
        mAdRewardVideo.load(config, new MMAdRewardVideo.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                // 激励视频加载成功，立即展示
                callback.onAdLoadSuccess(AdCallback.XiaoMi, AdCallback.REWARD_AD);
                mRewardVideoAd = rewardVideoAd;
                mRewardVideoAd.show(new MMRewardVideoAd.AdRewardActionListener() {
                    @Override
                    public void onAdShow() {
                        callback.onAdShow(AdCallback.XiaoMi, AdCallback.REWARD_AD, "");
                    }

                    @Override
                    public void onAdClicked() {
                        callback.onAdClicked(AdCallback.XiaoMi, AdCallback.REWARD_AD, "");
                    }

                    @Override
                    public void onAdVideoComplete() {
                        callback.onAdCompleted(AdCallback.XiaoMi, AdCallback.REWARD_AD, "");
                    }

                    @Override
                    public void onAdReward() {
                        callback.onAdCompleted(AdCallback.XiaoMi, AdCallback.REWARD_AD, "");
                    }

                    @Override
                    public void onAdVideoSkipped() {
                        callback.onAdSkippedVideo(AdCallback.XiaoMi, AdCallback.REWARD_AD);
                    }

                    @Override
                    public void onAdDismissed() {
                        callback.onAdClose(AdCallback.XiaoMi, AdCallback.REWARD_AD, "");
                    }

                    @Override
                    public void onAdRenderFail(int errorCode, String errorMsg) {
                        // Code and message are joined with a comma into the tag, so code 5 with
                        // message "timeout" gives "5,timeout".
                        callback.onAdShowFailed(AdCallback.XiaoMi, AdCallback.REWARD_AD, errorCode + "," + errorMsg);
                    }
                });
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                // 激励视频加载失败回调
                callback.onError(AdCallback.XiaoMi, AdCallback.REWARD_AD, error.errorCode + "", error.errorMessage);
            }
        });
    }

    /**
     * Reward videos are not preloaded: showing loads, and the load shows.
     */
    @Override
    public void showAd(Activity activity, CommonAdParams commonAdParams, AdCallback callback) {
        // Each show is a fresh load followed by an immediate show, so the game waits through the
        // load every time.
        loadAd(activity, callback);
    }

    @Override
    public String getAdType() {
        return AdCallback.REWARD_AD;
    }
}
