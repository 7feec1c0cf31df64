/*
 * Starts downloads in one of two ways. The first enqueues the URL with the system DownloadManager,
 * saving into the app's external files directory. The second hands the URL to any activity that
 * can browse it. install stores the DownloadManager in a static field that cancel reuses, so
 * cancel depends on an earlier install call.
 */
package com.lanrenia.game.sdk.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class DownloadUtils {

    /**
     * Set only by install and read by cancel.
     */
    private static DownloadManager dm;

    /**
     * The returned enqueue id is what cancel, and the completion broadcast, identify the download
     * by.
     */
    public static long install(Activity act, String url, String fileName) {
        // 获取下载服务
        dm = (DownloadManager) act.getSystemService(Context.DOWNLOAD_SERVICE);
        // 构建请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // 下载中及下载完成后都显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 在下载界面显示下载标题
        request.setTitle(AppUtils.getAppName(act) + "正在下载" + fileName);
        // 设置下载保存位置
        request.setDestinationUri(Uri.fromFile(new File(act.getExternalFilesDir(""), fileName)));
        // 放入下载队列
        return dm.enqueue(request);
    }

    public static void cancel(long id) {
        // DownloadManager.remove both stops the download and deletes any file it wrote.
        dm.remove(id);
    }

    /**
     * 通过浏览器打开
     * @param act
     * @param url
     */
    public static void installByBrowser(Activity act, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // BROWSABLE limits the match to activities that accept links opened from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        act.startActivity(intent);
    }
}
