/*
 * Loads and shows Xiaomi banner ads for XiaoMiAdApi's banner path through the MiMo mediation
 * banner API. loadAd is left empty, and showAd does all the work: it builds an MMAdConfig, sets
 * the host container's height, and creates an MMAdBanner for the banner position id from
 * CacheHelper's params. When the load returns, it shows the first ad in the list. Each SDK event
 * is reported to the callback with the fixed strings "XiaoMi" and "bannerAd". Both fields are
 * overwritten on every showAd call, so they only keep the most recent banner.
 */
package com.lanrenia.game.channel.ads;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdLoader;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.helper.CacheHelper;

import java.util.List;

public class XiaoMiBannerAd extends AdLoader {

    private static final String TAG = "XiaoMiBannerAd";

    private MMAdBanner mAdBanner;
    private MMBannerAd mmBannerAd;

    /**
     * Empty: loading happens inside showAd instead.
     */
    @Override
    public void loadAd(Activity activity, AdCallback adCallback) {

    }

    @Override
    public void showAd(Activity activity, CommonAdParams commonAdParams, final AdCallback callback) {
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;

		// banner广告的图片与视图尺寸
		config.imageWidth = 640;
		config.imageHeight = 320;
		config.viewWidth = 600;
		config.viewHeight = 90;

		// 设置广告容器高度并传入容器和界面
        commonAdParams.bannerContainer.getLayoutParams().height = 170;
		// The container must already have layout params, because the line above writes a height of
		// 170 into them.
		config.setBannerContainer(commonAdParams.bannerContainer);
		config.setBannerActivity(activity);

		// 创建banner广告位对象
		mAdBanner = new MMAdBanner(activity, CacheHelper.getInstance().getParams().xiaomiBannerPosId);
		// onCreate is called on the new banner object before load is requested.
		mAdBanner.onCreate();

		mAdBanner.load(config, new MMAdBanner.BannerAdListener(){

			@Override
			public void onBannerAdLoaded(List<MMBannerAd> bannerAdList) {
				// banner广告加载成功回调
				if (bannerAdList != null && bannerAdList.size() > 0) {
					// Only the first ad is shown, even when the list holds several.
					mmBannerAd = bannerAdList.get(0);
					mmBannerAd.show(new MMBannerAd.AdBannerActionListener() {
						@Override
						public void onAdShow() {
							callback.onAdShow("XiaoMi", "bannerAd", "");
						}

						@Override
						public void onAdClicked() {
							callback.onAdClicked("XiaoMi", "bannerAd", "");
						}

						@Override
						public void onAdDismissed() {
							// A dismissed banner is reported to the caller as onAdCompleted; this
							// loader never sends onAdClose.
							callback.onAdCompleted("XiaoMi", "bannerAd", "");
						}

						@Override
						public void onAdRenderFail(int errorCode, String errorMsg) {
							// The tag carries the code and the message joined by a comma; for
							// example, code 3 with message "x" gives "3,x".
							callback.onAdShowFailed("XiaoMi", "bannerAd", errorCode + "," + errorMsg);
						}
					});
				} else {
					// A null or empty list counts as a failure with code "-1". The return stops
					// onAdLoadSuccess from being sent after the error.
					callback.onError("XiaoMi", "bannerAd", "-1", "no banner ad");
					return;
				}
				// Sent only after show() has been requested on the first ad.
				callback.onAdLoadSuccess("XiaoMi", "bannerAd");
			}

			@Override
			public void onBannerAdLoadError(MMAdError error) {
				// banner广告加载失败回调
				callback.onError("XiaoMi", "bannerAd", error.errorCode + "", error.errorMessage);
			}
		});
    }

    @Override
    public String getAdType() {
        // XiaoMiAdApi uses this value as the loader type in every banner event it passes on.
        return AdCallback.BANNER_AD;
    }




}
