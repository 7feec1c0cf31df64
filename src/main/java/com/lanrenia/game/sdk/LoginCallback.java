/*
 * Receives a login result: onSuccess with the code, or onFailure with the code and a message.
 */
package com.lanrenia.game.sdk;

public interface LoginCallback {
    void onSuccess(String code);

    void onFailure(String code, String msg);
}
