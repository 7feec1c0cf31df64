/*
 * Checks the ad flows of the YXSDK singleton under Robolectric. Each test shows an ad through a
 * recording AdCallback and idles the main looper, where the results arrive. It then compares the
 * ordered event list and the state of the loading dialog or banner container. setUp gives every
 * test fresh InitParams with reward and banner position ids. It also calls initApplication and
 * onActivityCreate, which the loaders and RUtil need before any show.
 */
package com.lanrenia.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.sdk.ui.LoadingDialog;
import com.lanrenia.game.sdk.utils.RUtil;
import com.xiaomi.ad.mediation.rewardvideomimo.MMRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YXSDKAdsTest {

    /**
     * The SDK is a process-wide singleton, so state can carry from one test to the next; setUp
     * replaces its params each time.
     */
    private final YXSDK sdk = YXSDK.getInstance();
    private final List<String> events = new ArrayList<>();
    // Records "<factory> <type> <event>", and the error code of onError.
    private final AdCallback callback = (AdCallback) Proxy.newProxyInstance(AdCallback.class.getClassLoader(),
            new Class<?>[]{AdCallback.class}, (proxy, method, args) -> {
                // A dynamic proxy answers every AdCallback method. args[0] and args[1] are the
                // factory name and the loader type. For onError, args[2] is appended, so an error
                // records a line such as "XiaoMi rewardAd onError -1".
                events.add(args[0] + " " + args[1] + " " + method.getName()
                        + (method.getName().equals("onError") ? " " + args[2] : ""));
                return null;
            });
    private Activity activity;
    private InitParams params;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        params = new InitParams();
        params.xiaomiAppId = "2882303761";
        params.xiaomiRewardPosId = "reward-pos";
        params.xiaomiBannerPosId = "banner-pos";
        sdk.initApplication(RuntimeEnvironment.getApplication(), params);
        sdk.onActivityCreate(activity);
    }

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void activityCreateLetsRUtilFindTheDialogStyle() {
        // RUtil.style needs a context set first, so this passes only because onActivityCreate in
        // setUp gave RUtil one.
        assertEquals(R.style.CustomDialog, RUtil.style("CustomDialog"));
    }

    @Test
    public void rewardAdShowsLoadingUntilCompleted() {
        sdk.showRewardAd(activity, new CommonAdParams(), callback);
        // The dialog is checked before the looper runs, while the load is still pending.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        assertTrue(loading.isShowing());

        runMainLooper();
        // The expected order matches the reward loader: load success before show, then completion,
        // then close.
        assertEquals(Arrays.asList("XiaoMi rewardAd onAdLoadSuccess", "XiaoMi rewardAd onAdShow",
                "XiaoMi rewardAd onAdCompleted", "XiaoMi rewardAd onAdClose"), events);
        // Closing the ad must also dismiss the loading dialog.
        assertFalse(loading.isShowing());
    }

    @Test
    public void skippedRewardAdDropsLoadingOnClose() {
        // userSkips is static, so the finally block resets it even if a call throws, and later
        // tests stay on the normal path.
        MMRewardVideoAd.userSkips = true;
        try {
            sdk.showRewardAd(activity, new CommonAdParams(), callback);
            runMainLooper();
        } finally {
            MMRewardVideoAd.userSkips = false;
        }

        assertEquals(Arrays.asList("XiaoMi rewardAd onAdLoadSuccess", "XiaoMi rewardAd onAdShow",
                "XiaoMi rewardAd onAdSkippedVideo", "XiaoMi rewardAd onAdClose"), events);
        // No reference to the dialog was kept, so the latest one is fetched; it must also be
        // closed after a skip.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardAdWithoutPositionIdReportsErrorAndDropsLoading() {
        // params is the same object that CacheHelper holds, so clearing the id after init still
        // reaches the loader, which reads it at load time.
        params.xiaomiRewardPosId = "";
        sdk.showRewardAd(activity, new CommonAdParams(), callback);
        runMainLooper();

        // An empty position id must give exactly one onError with code -1, no load or close
        // events, and a closed dialog.
        assertEquals(Collections.singletonList("XiaoMi rewardAd onError -1"), events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerAdFillsTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        CommonAdParams adParams = new CommonAdParams();
        adParams.bannerContainer = container;

        sdk.showBannerAd(activity, adParams, callback);
        runMainLooper();

        // The banner path must set the container's layout height to 170 and add one ad view.
        assertEquals(170, container.getLayoutParams().height);
        assertEquals(1, container.getChildCount());
        // For banners onAdShow is expected before onAdLoadSuccess, the reverse of the reward
        // order.
        assertEquals(Arrays.asList("XiaoMi bannerAd onAdShow", "XiaoMi bannerAd onAdLoadSuccess"), events);
    }

    @Test
    public void activityDestroyDismissesOpenLoadingDialog() {
        sdk.showRewardAd(activity, new CommonAdParams(), callback);
        Dialog loading = ShadowDialog.getLatestDialog();

        // Destroy runs before the looper, so the load is still pending and the dialog is still
        // open when it must be dismissed.
        sdk.onActivityDestroy();

        assertFalse(loading.isShowing());
    }
}
