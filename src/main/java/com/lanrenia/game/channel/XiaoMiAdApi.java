/*
 * Serves Xiaomi reward and banner ads through one process-wide instance. The constructor asks
 * XiaoMiAdFactory for one reward loader and one banner loader, and every later show call reuses
 * that same pair. Each show method wraps the caller's callback in a proxy, then hands the proxy to
 * the matching loader's showAd. The proxy forwards every event after replacing the reported
 * factory name and loader type with this factory's name and that loader's getAdType(). The reward
 * path also shows a loading dialog and takes it down on its closing events. onDestroy is the
 * fallback that clears the dialog, and onCreate passes the context to RUtil.init.
 */
package com.lanrenia.game.channel;

import android.app.Activity;
import android.content.Context;

import com.lanrenia.game.channel.ads.XiaoMiAdFactory;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdFactory;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.sdk.utils.LoadingDialogUtil;
import com.lanrenia.game.sdk.utils.RUtil;

public class XiaoMiAdApi {
    /**
     * volatile makes sure a thread that sees a non-null value in the first unlocked check of
     * getInstance also sees the loaders the constructor assigned.
     */
    private static volatile XiaoMiAdApi instance;

    private AdFactory adFactory;
    private AdLoader rewardAdLoader; //激励视频广告
    private AdLoader bannerAdLoader; //Banner广告

    /**
     * Runs once, inside the lock in getInstance. Creating both loaders here means repeated
     * showBannerAd or showRewardAd calls share loader objects, and any state those loaders keep
     * between calls.
     */
    private XiaoMiAdApi() {
        adFactory = new XiaoMiAdFactory();
        rewardAdLoader = adFactory.createAdLoader(AdCallback.REWARD_AD);
        bannerAdLoader = adFactory.createAdLoader(AdCallback.BANNER_AD);
    }

    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each building
     * an instance.
     */
    public static XiaoMiAdApi getInstance() {
        if (instance == null) {
            synchronized (XiaoMiAdApi.class) {
                if (instance == null) {
                    instance = new XiaoMiAdApi();
                }
            }
        }
        return instance;
    }

    /**
     * 展示banner广告，commonAdParams.bannerContainer为广告容器。
     * 回调会被再包装，统一替换为本工厂名和banner加载器的类型
     */
    public void showBannerAd(Activity activity, CommonAdParams commonAdParams, AdCallback adCallback) {

        // The factory name and loader type the loader reports are ignored. For example, a banner
        // loader that reports ("XiaoMi", "bannerAd") reaches the caller as
        // (adFactory.getAdFactoryName(), bannerAdLoader.getAdType()), so callers always see values
        // taken from this class's own factory and loader.
        AdCallback callbackProxy = new AdCallback() {
            @Override
            public void onError(String adFactoryName, String loaderType, String errorCode, String msg) {
                adCallback.onError(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), errorCode, msg);
            }

            @Override
            public void onAdLoadSuccess(String adFactoryName, String loaderType) {
                adCallback.onAdLoadSuccess(adFactory.getAdFactoryName(), bannerAdLoader.getAdType());
            }

            @Override
            public void onAdShow(String adFactoryName, String loaderType, String tag) {
                adCallback.onAdShow(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), tag);
            }

            @Override
            public void onAdShowFailed(String adFactoryName, String loaderType, String tag) {
                adCallback.onAdShowFailed(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), tag);
            }

            @Override
            public void onAdClose(String adFactoryName, String loaderType, String tag) {
                adCallback.onAdClose(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), tag);
            }

            @Override
            public void onAdClicked(String adFactoryName, String loaderType, String tag) {
                adCallback.onAdClicked(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), tag);
            }

            @Override
            public void onAdCompleted(String adFactoryName, String loaderType, String tag) {
                adCallback.onAdCompleted(adFactory.getAdFactoryName(), bannerAdLoader.getAdType(), tag);
            }

            @Override
            public void onAdSkippedVideo(String adFactoryName, String loaderType) {
                adCallback.onAdSkippedVideo(adFactory.getAdFactoryName(), bannerAdLoader.getAdType());
            }
        };

        // The proxy is built per call, so each show request reports to the adCallback passed with
        // it.
        bannerAdLoader.showAd(activity, commonAdParams, callbackProxy);
    }

    /**
     * 展示激励视频广告，期间显示加载框。
     * 回调会被再包装，统一替换为本工厂名和激励加载器的类型
     * @param activity 当前界面，必传
     * @param commonAdParams 通用广告模型
     * @param adCallback 回调信息
     */
    public void showRewardAd(Activity activity, CommonAdParams commonAdParams, AdCallback adCallback) {

        // The loading dialog goes up before the load starts. Only onError, onAdShowFailed,
        // onAdClose and onAdCompleted take it down; onDestroy clears it if none of those fire.
        LoadingDialogUtil.show(activity);

        // Same renaming as the banner proxy, with the reward loader's type. The four closing
        // events forward first and then dismiss the dialog, so the caller's handler runs while the
        // dialog is still up.
        AdCallback callbackProxy = new AdCallback() {
            @Override
            public void onError(String adFactoryName, String loaderType, String errorCode, String msg) {
                adCallback.onError(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), errorCode, msg);
                // A load or request error ends the flow before any show, so the dialog has to come
                // down here or it would stay over the screen.
                LoadingDialogUtil.dimiss();
            }

            @Override
            public void onAdLoadSuccess(String adFactoryName, String loaderType) {
                adCallback.onAdLoadSuccess(adFactory.getAdFactoryName(), rewardAdLoader.getAdType());
            }

            @Override
            public void onAdShow(String adFactoryName, String loaderType, String tag) {
                adCallback.onAdShow(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), tag);
            }

            @Override
            public void onAdShowFailed(String adFactoryName, String loaderType, String tag) {
                adCallback.onAdShowFailed(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), tag);
                LoadingDialogUtil.dimiss();
            }

            @Override
            public void onAdClose(String adFactoryName, String loaderType, String tag) {
                adCallback.onAdClose(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), tag);
                LoadingDialogUtil.dimiss();
            }

            @Override
            public void onAdClicked(String adFactoryName, String loaderType, String tag) {
                adCallback.onAdClicked(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), tag);
            }

            @Override
            public void onAdCompleted(String adFactoryName, String loaderType, String tag) {
                adCallback.onAdCompleted(adFactory.getAdFactoryName(), rewardAdLoader.getAdType(), tag);
                LoadingDialogUtil.dimiss();
            }

            @Override
            public void onAdSkippedVideo(String adFactoryName, String loaderType) {
                adCallback.onAdSkippedVideo(adFactory.getAdFactoryName(), rewardAdLoader.getAdType());
            }
        };

        rewardAdLoader.showAd(activity, commonAdParams, callbackProxy);
    }

    /**
     * Called from the host's activity-create hook with the Activity passed as a Context.
     */
    public void onCreate(Context context) {
        RUtil.init(context);
    }

    /**
     * Dismisses the reward loading dialog in case the ad flow ended without any of the four
     * closing callbacks.
     */
    public void onDestroy() {
        LoadingDialogUtil.dimiss();
    }

}
