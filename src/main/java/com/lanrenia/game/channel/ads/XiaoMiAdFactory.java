/*
 * Gives the loader for an ad type: a new reward or banner loader on each call, and null for any
 * other type, so callers must check the result.
 */
package com.lanrenia.game.channel.ads;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.AdFactory;
import com.lanrenia.game.common.AdLoader;

public class XiaoMiAdFactory extends AdFactory {

    @Override
    public AdLoader createAdLoader(String type) {
        // A null type throws NullPointerException here, because a switch on a String dereferences
        // it.
        switch (type) {
            case AdCallback.REWARD_AD:
                return new XiaoMiRewardAd();
            case AdCallback.BANNER_AD:
                return new XiaoMiBannerAd();
            default:
                return null;
        }
    }

    @Override
    public String getAdFactoryName() {
        return AdCallback.XiaoMi;
    }
}
