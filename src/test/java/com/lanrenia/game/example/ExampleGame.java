/*
 * Runs a game's calls into the SDK once under Robolectric and prints the outcome instead of
 * asserting it. The calls are init with Xiaomi ids, activity create, login, a banner, a reward
 * video and the more-games icon, then the back-key check, the exit tip and destroy. Every ad event
 * goes to PrintingAdCallback, which prints one line per callback. As the other tests show, ad
 * results and view changes appear only after the main looper is idled, so the counts are printed
 * after that.
 */
package com.lanrenia.game.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.sdk.ExitCallback;
import com.lanrenia.game.sdk.LoginCallback;
import com.lanrenia.game.sdk.YXSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A game's use of the SDK, run under Robolectric: mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    @Test
    public void play() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout bannerContainer = new FrameLayout(activity);
        // The banner container starts at zero height inside a full-width root; the ads test
        // expects showBannerAd to set the container height to 170.
        root.addView(bannerContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
        activity.setContentView(root);

        // These ids reach CacheHelper at init, and the ad loaders read the position ids from there
        // when they load.
        InitParams params = new InitParams();
        params.xiaomiAppId = "2882303761";
        params.xiaomiAppKey = "5601751766";
        params.xiaomiRewardPosId = "reward-pos";
        params.xiaomiBannerPosId = "banner-pos";

        YXSDK sdk = YXSDK.getInstance();
        // initApplication must run before any ad call, because the loaders read InitParams from
        // CacheHelper, which is null until it is set.
        sdk.initApplication(activity.getApplication(), params);
        // Activity create must also come before the show calls; the ads test relies on it for
        // RUtil's dialog style lookup.
        sdk.onActivityCreate(activity);
        sdk.login(activity, new LoginCallback() {
            @Override
            public void onSuccess(String code) {
                System.out.println("login onSuccess " + code);
            }

            @Override
            public void onFailure(String code, String msg) {
                System.out.println("login onFailure " + code + " " + msg);
            }
        });

        CommonAdParams adParams = new CommonAdParams();
        adParams.bannerContainer = bannerContainer;
        sdk.showBannerAd(activity, adParams, new PrintingAdCallback());
        // The reward show opens a loading dialog at once, but the video loads, plays and reports
        // only once the looper runs.
        sdk.showRewardAd(activity, adParams, new PrintingAdCallback());
        sdk.showMoreBrilliantView(activity, root);
        // Runs everything posted to the main looper, so the banner, the reward events and the icon
        // exist before the counts are printed.
        shadowOf(Looper.getMainLooper()).idle();
        // The root count includes the banner container itself, so a count of 2 means the
        // more-games view was added next to it.
        System.out.println("banner views: " + bannerContainer.getChildCount() + ", root views: " + root.getChildCount());

        // BaseStrategy's isExit reads only the key code, so a null event is accepted there and the
        // back key prints true.
        System.out.println("back key exits: " + sdk.isExit(KeyEvent.KEYCODE_BACK, null));
        // ExitCallback declares no methods, so an empty anonymous class is enough to satisfy the
        // call.
        sdk.doExitTip(activity, new ExitCallback() {
        });
        // Destroy comes last; the ads test expects it to dismiss a loading dialog that is still
        // open.
        sdk.onActivityDestroy();
    }

    /**
     * Prints one line per callback with the factory name, loader type and event name, plus the
     * error code and message or the failure tag where these are given.
     */
    private static class PrintingAdCallback implements AdCallback {
        @Override
        public void onError(String factoryName, String loaderType, String errorCode, String msg) {
            System.out.println(factoryName + " " + loaderType + " onError " + errorCode + " " + msg);
        }

        @Override
        public void onAdLoadSuccess(String factoryName, String loaderType) {
            System.out.println(factoryName + " " + loaderType + " onAdLoadSuccess");
        }

        @Override
        public void onAdShow(String factoryName, String loaderType, String tag) {
            System.out.println(factoryName + " " + loaderType + " onAdShow");
        }

        @Override
        public void onAdShowFailed(String factoryName, String loaderType, String tag) {
            System.out.println(factoryName + " " + loaderType + " onAdShowFailed " + tag);
        }

        @Override
        public void onAdClose(String factoryName, String loaderType, String tag) {
            System.out.println(factoryName + " " + loaderType + " onAdClose");
        }

        @Override
        public void onAdClicked(String factoryName, String loaderType, String tag) {
            System.out.println(factoryName + " " + loaderType + " onAdClicked");
        }

        @Override
        public void onAdCompleted(String factoryName, String loaderType, String tag) {
            System.out.println(factoryName + " " + loaderType + " onAdCompleted");
        }

        @Override
        public void onAdSkippedVideo(String factoryName, String loaderType) {
            System.out.println(factoryName + " " + loaderType + " onAdSkippedVideo");
        }
    }
}
