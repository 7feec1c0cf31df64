/*
 * Tests the parts of the YXSDK singleton that are not ads, under Robolectric: init, login, the
 * more-games icon, Umeng events, the back key and the exit tip. The tests set MiCommplatform's
 * static loginCode and exitCode to pick each result. setUp resets both so that one test's choice
 * does not carry into the next. Several checks read the Android log through ShadowLog instead of
 * SDK state.
 */
package com.lanrenia.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.common.helper.CacheHelper;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YXSDKTest {

    private final YXSDK sdk = YXSDK.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MiCommplatform.loginCode = 0;
        // 10001 is the code that the exit test shows killing the process, so every test starts
        // from it.
        MiCommplatform.exitCode = 10001;
    }

    private static boolean logged(String tag, String msg) {
        // True if any log entry under the tag has exactly this message.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }

    @Test
    public void initApplicationKeepsParamsAndInitsBothSdks() {
        InitParams params = new InitParams();
        params.xiaomiAppId = "2882303761";
        params.xiaomiAppKey = "5601751766";

        sdk.initApplication(RuntimeEnvironment.getApplication(), params);

        // assertSame requires CacheHelper to keep the very object passed in.
        assertSame(params, CacheHelper.getInstance().getParams());
        // Both SDKs must log the ids passed in, showing that each was initialised from the same
        // params; the ad SDK also gets the app name, which here reads as the package name.
        assertTrue(logged("MiCommplatform", "Init appId=2882303761, appKey=5601751766"));
        assertTrue(logged("MiMoNewSdk", "init appId=2882303761, appName=com.lanrenia.game.sdk, debug=false, staging=false"));
    }

    @Test
    public void loginAnswersEachResultCode() {
        List<String> results = new ArrayList<>();
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onSuccess(String code) {
                results.add("success " + code);
            }

            @Override
            public void onFailure(String code, String msg) {
                results.add(code + " " + msg);
            }
        };
        // Each code runs one login; -18006 is expected to produce no callback, so five codes give
        // four results.
        for (int code : new int[]{0, -12, -102, -18006, 7}) {
            MiCommplatform.loginCode = code;
            sdk.login(activity, callback);
        }
        // A null activity or a null callback must end without a callback and without throwing.
        sdk.login(null, callback);
        sdk.login(activity, null);

        // -12 maps to the cancel message, while -102 and an unknown code such as 7 share the
        // failure message.
        assertEquals(Arrays.asList("success 0", "-12 取消登录", "-102 登录失败", "7 登录失败"), results);
    }

    @Test
    public void moreGamesIconIsAddedOnceAndRemovedOnTheMainLooper() {
        FrameLayout container = new FrameLayout(activity);
        sdk.showMoreBrilliantView(activity, container);
        sdk.showMoreBrilliantView(activity, container);
        sdk.showMoreBrilliantView(activity, null);
        // Neither repeated calls nor a null container may add anything at once, because the icon
        // is added on the main looper.
        assertEquals(0, container.getChildCount());

        shadowOf(Looper.getMainLooper()).idle();
        // The two calls on the same container give only one icon, and the null call adds nothing.
        assertEquals(1, container.getChildCount());
        // The icon sits inside a wrapping ViewGroup, and its ImageView must hold a decoded bitmap.
        ImageView icon = (ImageView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());

        // Removal is posted as well, so the count drops to zero only after another idle.
        sdk.hideMoreBrilliantView(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void umengEventReachesAnalytics() {
        sdk.onUmengEvent(activity, "level_start");

        // The event name must reach the log under the MobclickAgent tag.
        assertTrue(logged("MobclickAgent", "onEvent level_start"));
    }

    @Test
    public void onlyTheBackKeyAsksToExit() {
        assertTrue(sdk.isExit(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Any key but back, such as volume up, does not count as exit.
        assertFalse(sdk.isExit(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void onlyExitCode10001KillsTheProcess() {
        ExitCallback exitCallback = new ExitCallback() {
        };
        MiCommplatform.exitCode = 0;
        sdk.doExitTip(activity, exitCallback);
        // With exit code 0 the process must survive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        MiCommplatform.exitCode = 10001;
        sdk.doExitTip(activity, exitCallback);
        // This runs second because ShadowProcess keeps a kill recorded, so running it first would
        // hide the result of the code-0 check.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
