package com.lanrenia.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.KeyEvent;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.common.helper.CacheHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * What every channel strategy offers the game. The shared parts live here; each channel fills in
 * the rest.
 */
public abstract class BaseStrategy {

    public abstract void onActivityCreate(Activity activity);

    /**
     * Keeps the params in CacheHelper, where the ad loaders read their position ids.
     */
    public void initApplication(Application application, InitParams initParams) {
        CacheHelper.getInstance().setParams(initParams);
    }

    public abstract void login(Activity activity, LoginCallback loginCallback);

    public abstract void showRewardAd(Activity activity, CommonAdParams commonAdParams, AdCallback adCallback);

    public abstract void showBannerAd(Activity activity, CommonAdParams commonAdParams, AdCallback adCallback);

    /**
     * 友盟事件统计
     */
    public void onUmengEvent(Context context, String eventName) {
        MobclickAgent.onEvent(context, eventName);
    }

    /**
     * 返回键即为退出
     */
    public boolean isExit(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public abstract void doExitTip(Activity activity, ExitCallback exitCallback);

    public abstract void onActivityDestroy();

    public abstract void jumpLeisureSubject();
}
