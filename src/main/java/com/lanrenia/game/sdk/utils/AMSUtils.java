/*
 * Static helpers over ActivityManager. Each call fetches the service afresh, and no state is
 * shared beyond the log tag. Most methods only write what they read to the debug log. The
 * running-process count and the available memory are returned to the caller instead. One method
 * kills a process by pid, and a private one adds an app task.
 */
package com.lanrenia.game.sdk.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Debug;
import android.util.Log;

import java.util.List;

public class AMSUtils {

    private static final String TAG = "AMSUtils";

    /**
     * Every log line from these helpers goes through this wrapper, so all of them share the class
     * tag.
     */
    private static void Logd(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * 获取正在运行的服务
     *
     * @param context
     */
    public static void getRunningService(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 200 caps how many service entries are returned; recent platforms report only the calling
        // app's own services.
        List<ActivityManager.RunningServiceInfo> runningServiceInfoList = am.getRunningServices(200);
        for (ActivityManager.RunningServiceInfo service : runningServiceInfoList) {
            Logd(service.service.getClassName());
        }
    }

    /**
     * 获取正在运行的进程
     * @param context
     * @return 返回正在运行的进程的个数
     */
    public static int getRunningTaskCount(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        // The count is of process entries in the running-process list, not of tasks.
        return list.size();
    }

    /**
     * 获取手机剩余运行内存
     * @param context
     * @return
     */
    public static long getAvaliMem(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi  = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // availMem is in bytes, as reported by ActivityManager.MemoryInfo.
        return mi.availMem;
    }

    /**
     * 添加任务
     * @param context
     * @param intent
     */
    private static void addAppTask(Activity context,Intent intent) {
        // The task is added with no description and no thumbnail, and the task id that addAppTask
        // returns is dropped.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.addAppTask(context,intent,null,null);
    }

    /**
     * 获取进程信息
     * @param context
     */
    public static void getAppProgressInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            Logd("uid:" +info.uid);
            Logd("pid:" + info.pid);
            Logd("processName:" + info.processName);
        }
    }

    /**
     * 杀死进程
     * @param pid
     */
    public static void killAppProgress(int pid) {
        // The platform only lets an app kill processes that share its uid, so other pids are left
        // untouched.
        android.os.Process.killProcess(pid);
    }

    /**
     * 注意：是获得与自己应用相关的信息
     * @param context
     */
    public static void getAppInfo(Context context) {
        Log.d(TAG, "getAppInfo() called with: context = [" + context + "]");
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The thumbnail size is fetched twice, once for each dimension.
        Logd("AppTaskThumbnailSize:" + "height-" + am.getAppTaskThumbnailSize().getHeight() + "," + "width-" + am.getAppTaskThumbnailSize().getWidth());
        Logd("DeviceConfigurationInfo:" + am.getDeviceConfigurationInfo().toString());
        Logd("LargeMemoryClass:" + am.getLargeMemoryClass());
        // Only this process's pid is passed, so the loop below runs for a single MemoryInfo.
        Debug.MemoryInfo[] list = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
        for(Debug.MemoryInfo mi : list) {
            Logd("======================================================");
            Logd("Debug.MemoryInfo");
            // These memory figures are in kilobytes.
            Logd("TotalPrivateDirty:" + mi.getTotalPrivateDirty());
            Logd("dalvikPrivateDirty:" + mi.dalvikPrivateDirty);
            Logd("dalvikPss:" + mi.dalvikPss);
            Logd("dalvikSharedDirty:" + mi.dalvikSharedDirty);
            Logd("nativePrivateDirty:" + mi.nativePrivateDirty);
            Logd("nativePss:" + mi.nativePss);
            Logd("nativeSharedDirty:" + mi.nativeSharedDirty);

            Logd("otherPrivateDirty:" + mi.otherPrivateDirty);
            Logd("otherPss:" + mi.otherPss);
            Logd("otherSharedDirty:" + mi.otherSharedDirty);
            Logd("======================================================");
        }
        // The check is strict, so lock task state is logged only on API 24 and up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            Logd("LockTaskModeState:" + am.getLockTaskModeState());
        // getAppTasks lists only tasks that belong to this app.
        for (ActivityManager.AppTask appTask : am.getAppTasks()) {
            Logd("======================================================");
            ActivityManager.RecentTaskInfo info = appTask.getTaskInfo();
            Logd("affiliatedTaskId:" + info.affiliatedTaskId);
            // The base and top activity and the activity count are read only on API 24 and up.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                Logd("baseActivity:" + info.baseActivity.toString());
                Logd("numActivities:" + info.numActivities);
                Logd("topActivity:" + info.topActivity.toString());
            }
            Logd("baseIntent:" + info.baseIntent);
            Logd("description:" + info.description);
            Logd("id:" + info.id);
            // origActivity may be null, so it is checked before toString, unlike the fields above.
            if (info.origActivity != null)
                Logd("origActivity:" + info.origActivity.toString());
            Logd("persistentId:" + info.persistentId);
            Logd("taskDescription:" + info.taskDescription);
            Logd("======================================================");
        }
    }
}
