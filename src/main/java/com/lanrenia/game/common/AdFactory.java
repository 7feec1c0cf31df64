package com.lanrenia.game.common;

/**
 * Makes the ad loaders of one channel.
 */
public abstract class AdFactory {

    /**
     * @param type one of the AdCallback loader types
     */
    public abstract AdLoader createAdLoader(String type);

    /**
     * One of the AdCallback factory names.
     */
    public abstract String getAdFactoryName();
}
