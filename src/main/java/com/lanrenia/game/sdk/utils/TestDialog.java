/*
 * A single shared instance shows a test AlertDialog. Its confirm and cancel buttons call the
 * caller's ActionCallBack and then drop the held builder so the dialog can be shown again. The
 * static show wraps the context in a WeakReference and hands it to that instance.
 */
package com.lanrenia.game.sdk.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.lang.ref.WeakReference;

public class TestDialog {
    private final String TAG = "TestDialog";
    private AlertDialog.Builder dialog;
    /**
     * The holder class is loaded only on first use of its field, so the shared instance is created
     * lazily and once.
     */
    private static class DialogHolder {
        public static final TestDialog dialog = new TestDialog();
    }

    public void showDialog(WeakReference<Context> context, ActionCallBack callBack) {
        // While a builder is held, further show calls are ignored until a button, the back key or
        // an outside touch clears it.
        if (dialog != null) return;
        // The context is read from the reference only here, while the caller of show still holds
        // it.
        dialog = new AlertDialog.Builder(context.get());
        dialog.setTitle("测试");
        dialog.setPositiveButton("执行测试内容", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
               // The callback runs before the builder is released, and callBack must not be null.
               callBack.confirmAction();
               dimissDialog();
            }
        });
        dialog.setNegativeButton("测试取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callBack.cancelAction();
                dimissDialog();
            }
        });
        dialog.setOnCancelListener(dialogInterface -> dimissDialog());
        // Builder.show builds and displays the dialog; the dialog it returns is not kept.
        dialog.show();
    }
    /**
     * Only the builder reference is dropped; closing the dialog is left to the button or cancel
     * that triggered this.
     */
    public void dimissDialog() {
        if (dialog != null) {
            dialog = null;
        }
    }

    /**
     * Both actions default to a log line, so a subclass overrides just the one it needs.
     */
    public abstract static class ActionCallBack {
        private final String TAG = "ActionCallBack";
        public void confirmAction() { Log.d(TAG, "confirmAction() called"); }
        public void cancelAction() { Log.d(TAG, "cancelAction() called"); }
    }

    public static void show(Context context, ActionCallBack cb) {
        WeakReference<Context> reference = new WeakReference<Context>(context);
        DialogHolder.dialog.showDialog(reference, cb);
    }
}
