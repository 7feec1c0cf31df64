/*
 * Holds public, mutable settings for each channel, filled in by the host and passed to
 * initApplication. In the code shown, only xiaomiAppId and xiaomiAppKey are read, by
 * YXSDK.initSdk. Fields with no initializer, such as the Xiaomi, OPPO, vivo, Umeng and yingyognbao
 * groups, start as null. Most of the others start as an empty string.
 */
package com.lanrenia.game.common;

public class InitParams {

    // 小米参数
    public String xiaomiAppId;
    /**
     * Default null; it goes straight to MiAppInfo.setAppKey, so setting it is the caller's job.
     */
    public String xiaomiAppKey;
    public String xiaomiAppSecret;
    public String xiaomiBannerPosId;
    public String xiaomiRewardPosId;

    // 是否打印日志
    public boolean isShowSMLog = true;
    // 分发渠道号
    public String gid = "";
    // cps_key
    public String cpsKey = "";
    // cps默认渠道
    public String cpsDefaultChannel = "default";
    // cps广告类型
    public String cpsAdType = "csj";
    /**
     * Strings with defaults start as "", not null, so checks for "is it set" need to compare
     * contents.
     */
    public String cpsSubTag = "";

    public String ttAppId= "";

    // Topon的ID
    public String toponAppId = "";
    public String toponAppKey = "";
    /**
     * Starts true, so debug mode stays on unless the host sets this to false.
     */
    public boolean toponIsDebug = true;
    public String toponFlowPlacementId = "";
    public String toponRewardPlacementId = "";
    public String toponBannerPlacementId = "";
    public String toponInterstitialPlacementId = "";
    /**
     * An int with a default of 0.
     */
    public int toponFlowPlacementExpectHpx = 0;
    public String toponInterstitialVideoAdCodeId = "";
    public String toponSplashAdCodeId = "";

    /**
     * The OPPO, vivo, Umeng and yingyognbao fields all default to null.
     */
    public String oppoSplashPlacementId;
    public String oppoRewardPlacementId;
    public String oppoBannerPlacementId;
    public String oppoAppId;
    public String oppoAppSecret;

    public String vivoAppId;
    public String vivoMediaId;
    public String vivoSplashPlacementId;
    public String vivoRewardPlacementId;
    public String vivoBannerPlacementId;

    public String umengAppKey;
    public String yingyognbaoAppId;
    public String yingyognbaoAppKey;
    public String yybSplashPlacementId;
    public String yybRewardPlacementId;
    public String yybBannerPlacementId;
}
