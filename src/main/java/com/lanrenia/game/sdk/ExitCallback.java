package com.lanrenia.game.sdk;

/**
 * Handed to doExitTip by the game; the channel's own exit dialog decides, so nothing calls it yet.
 */
public interface ExitCallback {
}
