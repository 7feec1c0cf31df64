/*
 * Declares the ad event callbacks shared by all channels. It also holds string constants: channel
 * names such as "XiaoMi" and "OPPO", and ad-type keys such as "rewardAd" and "bannerAd".
 * XiaoMiAdApi passes the ad-type keys to the factory when it creates loaders, and banner events
 * are reported with "bannerAd" as the loader type.
 */
package com.lanrenia.game.common;

public interface AdCallback{

    /**
     * Channel names; XiaoMiBannerAd hard-codes the same "XiaoMi" string as its factory name.
     */
    String XiaoMi = "XiaoMi";
    String OPPO = "OPPO";
    String YLH = "YouLiangHui";
    String VIVO = "VIVO";
    String UNKNOWN = "unknown"; //未知渠道
    /**
     * Ad-type keys; each loader's getAdType returns one of these.
     */
    String REWARD_AD = "rewardAd";

    String FULLVIDEO_AD = "fullVideo";
    String INTERSTITIAL_AD = "Interstitial";
    String FLOW_AD = "flowAd";
    String BANNER_AD = "bannerAd";
    String SPLASH_AD = "splashAd";
    String HOT_SPLASH_AD = "hotSplashAd";

    /**
     * 广告出错
     */
    void onError(String factoryName, String loaderType, String errorCode, String msg);

    /**
     * 广告加载成功
     */
    void onAdLoadSuccess(String factoryName, String loaderType);

    /**
     * 广告展示时回调
     * @param tag 标记，方便区分不同广告
     */
    void onAdShow(String factoryName, String loaderType, String tag);

    /**
     * 广告展示失败
     * @param tag 标记，方便区分不同广告
     */
    void onAdShowFailed(String factoryName, String loaderType, String tag);

    /**
     * 广告关闭
     * @param tag 标记，方便区分不同广告
     */
    void onAdClose(String factoryName, String loaderType, String tag);

    /**
     * 点击广告
     * @param tag 标记，方便区分不同广告
     */
    void onAdClicked(String factoryName, String loaderType, String tag);

    /**
     * 广告完成
     * @param tag 标记，方便区分不同广告
     */
    void onAdCompleted(String factoryName, String loaderType, String tag);

    /**
     * 跳过视频回调
     */
    void onAdSkippedVideo(String factoryName, String loaderType);
}
