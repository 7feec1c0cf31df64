/*
 * Covers the SDK's helper classes under Robolectric. It checks TestDialog's buttons and its rule
 * of one open dialog at a time, DownloadUtils' DownloadManager and browser downloads, and the
 * download broadcast receiver from the manifest. It also checks AMSUtils' ActivityManager readers
 * and its process kill. The platform services are Robolectric shadows that the tests fill with
 * fixed data and then inspect, and log output is read through ShadowLog. Posted work is finished
 * with runMainLooper before a result is checked.
 */
package com.lanrenia.game.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static final String URL = "https://downloads.example.com/game.apk";

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void runMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        // Returns only the messages for one tag, in log order.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void testDialogButtonsCallTheActionsAndASecondShowWaits() {
        List<String> calls = new ArrayList<>();
        // Records which button action ran, so the final list shows how often each one was called.
        TestDialog.ActionCallBack callBack = new TestDialog.ActionCallBack() {
            @Override
            public void confirmAction() {
                calls.add("confirm");
            }

            @Override
            public void cancelAction() {
                calls.add("cancel");
            }
        };
        TestDialog.show(activity, callBack);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        TestDialog.show(activity, callBack);
        // While the first dialog is open, a second show must not create a new dialog.
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button runs confirmAction, and idling runs any posted work before the next
        // show.
        runMainLooper();
        TestDialog.show(activity, callBack);
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        // Once the first dialog is closed, show must build a new one.
        assertNotSame(first, second);
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runMainLooper();
        // The back key or an outside touch cancels the alert; the next show opens a new one.
        TestDialog.show(activity, callBack);
        AlertDialog third = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling must run neither action, which is why the final list holds just one confirm
        // and one cancel.
        third.cancel();
        runMainLooper();
        TestDialog.show(activity, callBack);
        assertNotSame(third, ShadowAlertDialog.getLatestAlertDialog());

        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }

    @Test
    public void installEnqueuesTitledDownloadAndCancelRemovesIt() {
        // install returns the DownloadManager id, which is used to look up the request.
        long id = DownloadUtils.install(activity, URL, "game.apk");
        ShadowDownloadManager dm = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        ShadowDownloadManager.ShadowRequest request = shadowOf(dm.getRequest(id));

        // The title joins the app name, the downloading text and the file name; in the test app
        // the name reads as the package name.
        assertEquals("com.lanrenia.game.sdk正在下载game.apk", request.getTitle().toString());
        // The file must be saved under the app's external files directory with the given name.
        assertEquals(Uri.fromFile(new File(activity.getExternalFilesDir(""), "game.apk")), request.getDestination());
        DownloadUtils.cancel(id);
        // After cancel the id must no longer resolve to a request.
        assertNull(dm.getRequest(id));
    }

    @Test
    public void installByBrowserStartsABrowsableView() {
        DownloadUtils.installByBrowser(activity, URL);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The view intent must carry the browsable category and exactly the URL given.
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse(URL), started.getData());
    }

    @Test
    public void manifestReceiverLogsDownloadBroadcasts() {
        long id = DownloadUtils.install(activity, URL, "game.apk");
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Marking the request as successful sends the receiver down its success branch.
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED)
                .putExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS, new long[]{id}));
        // Idling delivers both broadcasts to the receiver registered from the manifest.
        runMainLooper();

        List<String> logs = logs("DownloadManagerReceiver");
        // logs.toString() is the failure message, so all logs are printed if one is missing;
        // progress reads 0/0 because no byte counts were set on the request.
        assertTrue(logs.toString(), logs.containsAll(Arrays.asList("下载完成", "id: " + id, "下载进度: 0/0",
                "用户点击了通知", "ids: [" + id + "]")));
        // The success line ends in a file path that varies, so only its prefix is checked.
        assertTrue(logs.stream().anyMatch(msg -> msg.startsWith("下载成功, 打开文件, 文件路径: ")));
    }

    @Test
    public void activityManagerHelpersReadThePlatform() {
        ShadowActivityManager am = shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE));
        ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo("com.example.game", 4321, null);
        // Two processes, the game and its push process, so the expected running count is 2.
        am.setProcesses(Arrays.asList(game, new ActivityManager.RunningAppProcessInfo("com.example.game:push", 4322, null)));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // 512 shifted left by 20 bits is 512 × 1,048,576 = 536,870,912 bytes, which is 512 MiB.
        memoryInfo.availMem = 512L << 20;
        am.setMemoryInfo(memoryInfo);
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName("com.example.game", "com.example.game.PushService");
        am.setServices(Collections.singletonList(service));

        assertEquals(2, AMSUtils.getRunningTaskCount(activity));
        assertEquals(512L << 20, AMSUtils.getAvaliMem(activity));
        AMSUtils.getAppProgressInfo(activity);
        AMSUtils.getRunningService(activity);
        // The results of the two calls above are checked through the AMSUtils log: the game's pid,
        // the push process name and the service class.
        assertTrue(logs("AMSUtils").containsAll(Arrays.asList("pid:4321", "processName:com.example.game:push",
                "com.example.game.PushService")));
        AMSUtils.killAppProgress(4321);
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(4321));
    }
}
