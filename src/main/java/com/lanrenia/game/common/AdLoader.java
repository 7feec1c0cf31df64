package com.lanrenia.game.common;

import android.app.Activity;

/**
 * One ad type of one channel.
 */
public abstract class AdLoader {

    public abstract void loadAd(Activity activity, AdCallback adCallback);

    public abstract void showAd(Activity activity, CommonAdParams commonAdParams, AdCallback adCallback);

    /**
     * One of the AdCallback loader types.
     */
    public abstract String getAdType();
}
