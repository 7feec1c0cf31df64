/*
 * Keeps at most one loading dialog in a static field. show always replaces any dialog already held
 * with a new one for the given context. dimiss dismisses the held dialog and clears the field.
 */
package com.lanrenia.game.sdk.utils;

import android.content.Context;
import android.util.Log;

import com.lanrenia.game.sdk.ui.LoadingDialog;

import java.lang.ref.WeakReference;

public class LoadingDialogUtil {
    private String text;

    private static LoadingDialog dialog;
    private static WeakReference<Context> ctx;
    private static final String TAG = "YXSDK";
    public static void show(Context context) {
        Log.d(TAG, "show() called with: context = [" + context + "]");
        // The weak reference is read right away, while the caller still holds the context, so
        // get() returns it here.
        ctx = new WeakReference<>(context);
        if (dialog == null) {
            dialog = new LoadingDialog(ctx.get(), RUtil.style("CustomDialog"));
            dialog.show();
        } else {
            // The old dialog is dismissed first, so two loading dialogs are never shown together.
            dimiss();
            dialog = new LoadingDialog(ctx.get(), RUtil.style("CustomDialog"));
            dialog.show();
        }

    }
    public static void dimiss() {
        Log.d(TAG, "dimiss() called");
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field sends the next show into the first branch.
            dialog = null;
        }
    }
}
