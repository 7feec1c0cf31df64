/*
 * Eager singleton holding one InitParams reference for the process: getParams returns the same
 * object last passed to setParams, or null before any call.
 */
package com.lanrenia.game.common.helper;

import com.lanrenia.game.common.InitParams;

/**
 * Holds the InitParams given at initApplication for later reads.
 */
public class CacheHelper {
    private static final CacheHelper INSTANCE = new CacheHelper();

    private InitParams params;

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    public InitParams getParams() {
        return params;
    }

    public void setParams(InitParams params) {
        this.params = params;
    }
}
