/*
 * Loads an image from the app's assets as a Bitmap, and logs and returns null when the file cannot
 * be opened.
 */
package com.lanrenia.game.sdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

    private static final String TAG = "AssetsUtil";

    /**
     * 读取assets中的图片，读取失败时返回null
     */
    public static Bitmap getAssetsBitmap(Context context, String fileName) {
        // Try-with-resources closes the stream on both paths; decodeStream can itself return null
        // for data it cannot decode.
        try (InputStream is = context.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            Log.e(TAG, "getAssetsBitmap: " + fileName, e);
            return null;
        }
    }
}
