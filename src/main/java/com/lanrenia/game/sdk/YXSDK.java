/*
 * Implements the Xiaomi channel strategy on top of BaseStrategy, reached through a lazily created
 * process-wide instance. initApplication starts both the Xiaomi game-center SDK and the MiMo ad
 * SDK with the same app id. Activity create and destroy hooks feed XiaoMiAdApi, and ad requests
 * are passed to it unchanged. login asks for permission, records the user's agreement and then
 * runs miLogin, turning its result codes into LoginCallback calls. A reusable FrameLayout holds
 * the "more games" icon in a host container; showing and hiding it are both posted to the main
 * thread. On exit, the channel's own exit flow runs, and the process is killed when that flow
 * returns code 10001.
 */
package com.lanrenia.game.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.lanrenia.game.channel.XiaoMiAdApi;
import com.lanrenia.game.common.AdCallback;
import com.lanrenia.game.common.CommonAdParams;
import com.lanrenia.game.common.InitParams;
import com.lanrenia.game.sdk.utils.AppUtils;
import com.lanrenia.game.sdk.utils.AssetsUtil;

import java.util.List;

public class YXSDK extends BaseStrategy {

    private static final String TAG = "YXSDK";

    /**
     * 单例模式，实例
     */
    private static volatile YXSDK INSTANCE = null;

    // 更多好游戏容器
    private FrameLayout moreBrilliantContainer;

    /**
     * 单例模式，获取实例
     */
    public static YXSDK getInstance() {
        // Double-checked locking on the volatile INSTANCE; the second check inside the lock stops
        // two threads from each building an instance.
        if (INSTANCE == null) {
            synchronized (YXSDK.class) {
                if (INSTANCE == null) {
                    INSTANCE = new YXSDK();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * This must run before any ad is shown, so that XiaoMiAdApi's setup with this activity has
     * already happened.
     */
    @Override
    public void onActivityCreate(Activity activity) {
        XiaoMiAdApi.getInstance().onCreate(activity);
    }

    /**
     * application入口初始化，初始化渠道SDK
     */
    @Override
    public void initApplication(final Application application, InitParams initParams) {
        // The base class runs its setup first, and only then is the Xiaomi SDK started.
        super.initApplication(application, initParams);

        initSdk(application, initParams.xiaomiAppId, initParams.xiaomiAppKey);
    }

    /**
     * Both SDKs get the same appId. The ad SDK also gets the app's display name, and its debug and
     * staging flags are off. Both init results are only logged, so later calls do not wait for
     * either one to finish.
     */
    private void initSdk(Application application, String appId, String appKey) {
        MiAppInfo appInfo = new MiAppInfo();

        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);

        MiCommplatform.Init(application, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> messages, int statusCode) {
                Log.i(TAG, "application init success");
            }

            @Override
            public void onMiSplashEnd() {

            }
        });

        MiMoNewSdk.init(application, appId, AppUtils.getAppName(application),
                new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        MLog.d(TAG, "mediation config init success");
                    }

                    @Override
                    public void onFailed(int reason) {
                        MLog.d(TAG, "mediation config init failed");
                    }
                });
    }

    /**
     * 登录
     */
    @Override
    public void login(Activity activity, LoginCallback loginCallback) {
        // A null activity or a null callback makes login log an error and return without touching
        // the SDK, so the caller hears nothing back.
        if (activity == null) {
            Log.e(TAG, "activity 不能为空");
            return;
        }
        if (loginCallback == null) {
            Log.e(TAG, "没有登录回调，忽略此次登录行为");
            return;
        }
        // The order is permission request, then user agreement, then miLogin.
        MiCommplatform.getInstance().requestPermission(activity);
        MiCommplatform.getInstance().onUserAgreed(activity);
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // 0 reports success with the string "0"; -12 and -102 report failure with fixed
                // messages. -18006 sends no callback, so the caller never hears back for that
                // code. Any other code is reported as "登录失败".
                switch (code) {
                    case 0:
                        accountInfo.getUid();
                        accountInfo.getSessionId();
                        loginCallback.onSuccess("" + code);
                        break;
                    case -12:
                        loginCallback.onFailure("" + code, "取消登录");
                        break;
                    case -102:
                        loginCallback.onFailure("" + code, "登录失败");
                        break;
                    case -18006:
                        // 不回调
                        break;
                    default:
                        loginCallback.onFailure("" + code, "登录失败");
                        break;
                }
            }
        });
    }

    /**
     * 展示激励视频广告
     */
    @Override
    public void showRewardAd(Activity activity, CommonAdParams commonAdParams, AdCallback adCallback) {
        XiaoMiAdApi.getInstance().showRewardAd(activity, commonAdParams, adCallback);
    }

    /**
     * 展示Banner广告
     */
    @Override
    public void showBannerAd(Activity activity, CommonAdParams commonAdParams, AdCallback adCallback) {
        XiaoMiAdApi.getInstance().showBannerAd(activity, commonAdParams, adCallback);
    }

    /**
     * 显示更多好游戏
     */
    public void showMoreBrilliantView(final Context context, final ViewGroup container) {
        // It has the same null guards as login: a missing context or container only logs.
        Log.d(TAG, "showMoreBrilliantView() called with: context = [" + context + "], container = [" + container + "]");

        if (context == null) {
            Log.e(TAG, "showMoreBrilliantView: context 不能为空");
            return;
        }
        if (container == null) {
            Log.e(TAG, "showMoreBrilliantView: container 不能为空");
            return;
        }

        // One container is reused across calls while the context stays the same.
        if (moreBrilliantContainer == null || moreBrilliantContainer.getContext() != context) {
            // Replaced when the context differs, because a FrameLayout stays tied to the context
            // it was created with.
            moreBrilliantContainer = new FrameLayout(context);
        }
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;

        // View changes are posted to the main thread, so this method can be called from any
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The shared container is removed first, because a view that still has a parent
                // cannot be added again. After that, the old icon is cleared, so each call leaves
                // exactly one icon inside.
                container.removeView(moreBrilliantContainer);
                moreBrilliantContainer.removeAllViews();
                moreBrilliantContainer.addView(getReadMoreView(context));
                container.addView(moreBrilliantContainer, params);
            }
        });
    }

    /**
     * 隐藏更多好游戏
     */
    public void hideMoreBrilliantView(Activity activity, final ViewGroup container) {
        Log.d(TAG, "hideMoreBrilliantView() called with: activity = [" + activity + "], container = [" + container + "]");
        if (activity == null) {
            Log.e(TAG, "showMoreBrilliantView: activity 不能为空");
            return;
        }
        if (container == null) {
            Log.e(TAG, "showMoreBrilliantView: container 不能为空");
            return;
        }

        // Nothing to remove if the view was never shown.
        if (moreBrilliantContainer == null) {
            return;
        }
        // Children are cleared before the container is detached, both on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                moreBrilliantContainer.removeAllViews();
                container.removeView(moreBrilliantContainer);
            }
        });
    }

    /**
     * 获取更多好游戏View
     */
    public View getReadMoreView(final Context context) {
        Log.d(TAG, "getReadMoreView() called with: context = [" + context + "]");

        // A new ImageView, loaded from the more.png asset, is created on every call.
        ImageView moreIconView = new ImageView(context);

        moreIconView.setImageBitmap(AssetsUtil.getAssetsBitmap(context, "more.png"));
        // A tap calls jumpLeisureSubject on this instance.
        moreIconView.setOnClickListener(v -> {
            Log.d(TAG, "jumpLeisureSubject() called with: context = [" + context + "]");
            // 启动更多好游戏
            jumpLeisureSubject();
        });

        return moreIconView;
    }

    @Override
    public void onUmengEvent(Context context, String eventName) {
        super.onUmengEvent(context, eventName);
    }

    @Override
    public boolean isExit(int keyCode, KeyEvent event) {
        return super.isExit(keyCode, event);
    }

    @Override
    public void doExitTip(Activity activity, ExitCallback exitCallback) {
        // 由渠道SDK处理退出，确认退出时结束进程
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                Log.d(TAG, "onExit() called with: code = [" + code + "]");
                // Only code 10001 ends the process, by killing its own pid; other codes are only
                // logged.
                if (code == 10001) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
    }

    @Override
    public void onActivityDestroy() {
        // Gives XiaoMiAdApi a chance to dismiss a reward loading dialog that is still showing.
        XiaoMiAdApi.getInstance().onDestroy();
    }

    /**
     * 前往游戏合集
     */
    @Override
    public void jumpLeisureSubject() {
    }
}
