package com.lanrenia.game.common;

import android.view.ViewGroup;

/**
 * What the game hands to a show call.
 */
public class CommonAdParams {
    // banner广告容器
    public ViewGroup bannerContainer;
}
