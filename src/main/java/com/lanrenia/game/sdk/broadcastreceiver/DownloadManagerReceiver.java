/*
 * Listens for the system download broadcasts and logs them. For a notification click it logs the
 * clicked download ids. For a finished download it queries DownloadManager by the broadcast id,
 * reads the status, local location and byte counts from the first row, and closes the cursor. It
 * then logs these values. No file is opened or acted on: a successful status only adds one more
 * log line with the location.
 */
package com.lanrenia.game.sdk.broadcastreceiver;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;

public class DownloadManagerReceiver extends BroadcastReceiver {

    private final String TAG = "DownloadManagerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            Log.d(TAG, "用户点击了通知");
            // When the extra is absent this array is null, and Arrays.toString then yields the
            // text "null" rather than throwing.
            long[] ids = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            Log.d(TAG,"ids: " + Arrays.toString(ids));
        } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            Log.d(TAG, "下载完成");
            // -1 is the fallback when the intent carries no id, and it is still passed to the
            // query below.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Log.d(TAG,"id: " + id);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor cursor = downloadManager.query(query);
            // Only the first row is read; filtering by a single id leaves at most one match.
            if (cursor.moveToFirst()) {

                //下载任务Id
                @SuppressLint("Range") long downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                //获取下载状态
                @SuppressLint("Range") int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                String localFilename;
                // API 24 and up read the local URI; below 24 the file path column, deprecated from
                // API 24, is still read.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On API 24 and up the value is a URI string rather than a plain path, so
                    // localFilename holds either form depending on the device.
                    localFilename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                } else {
                    localFilename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                }

                //已下载字节数
                @SuppressLint("Range") long current = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                //下载总共字节数
                @SuppressLint("Range") long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

                // The cursor is closed as soon as every column has been copied into locals, so the
                // logging below never touches it.
                cursor.close();

                Log.d(TAG,"下载进度: " + current + "/" + total);

                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    Log.d(TAG,"下载成功, 打开文件, 文件路径: " + localFilename);
                }
            } else {
                // Closing on the empty path as well keeps the cursor from staying open when no row
                // matches the id.
                cursor.close();
            }
        }
    }
}
