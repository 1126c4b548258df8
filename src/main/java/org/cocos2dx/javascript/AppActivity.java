/*
 * Connects a Cocos2d-x JavaScript game activity to an ad SDK (TTAdNative) and an analytics SDK
 * (MobclickAgent). onCreate stores the running activity in the static mActivity, starts analytics,
 * creates the shared TTAdNative and starts a repeating timer that requests interaction ads. Static
 * entry points such as GameVideo1 and Chaping go through mActivity to the ad loaders, and
 * playVideoOne to playVideoFour call back into JavaScript on the GL thread. Each loader builds an
 * AdSlot and passes a listener that renders or shows the ad as soon as it arrives, keeping the
 * latest ad in mTTAd, mttRewardVideoAd or mttFullVideoAd. mActivity and mTTAdNative stay null
 * until onCreate has passed its isTaskRoot check, so every static entry point depends on that
 * having run.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Per-activity state lives in instance fields, while mActivity and mTTAdNative are static. A later
 * instance that passes onCreate therefore replaces what the static helpers reach.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * adMiniLayout is the full-width outer strip that init_banner anchors to the bottom, and
     * miniLayout sits inside it holding the rendered banner view. The dislike callbacks clear
     * adMiniLayout, which removes miniLayout and the banner inside it.
     */
    private LinearLayout adMiniLayout, miniLayout;
    private FrameLayout mExpressContainer;
    private TTAdNative.NativeExpressAdListener banner_listener;

    public static int nom = 0;

    /**
     * InteractionAdListener sets this just before render, and bindAdListener's render callbacks
     * log the elapsed milliseconds from it.
     */
    long startTime = 0;

    /**
     * Assigned in onCreate only after the isTaskRoot check passes. The static play and ad methods
     * dereference it, so onCreate must have run first.
     */
    public static AppActivity mActivity = null;

    private static String TAG = "zzzzzzzzzzzzzzzzzzzzz";
    private static Object instance =null;
    /**
     * Built with new rather than by the system, so it is not the activity that onCreate stores in
     * mActivity.
     */
    private static final AppActivity single = new AppActivity() ;


    //单例模式
    public static AppActivity  getInstance(){
        return single;
    }

    /**
     * The script engine is driven on the GL thread, so runOnGLThread queues the evaluation there
     * instead of running it on the caller's thread. The four playVideo methods differ only in the
     * number of the JavaScript function they call.
     */
    public static void playVideoOne() {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Evaluated as JavaScript, so the game's global cc object must define
                // playVideoSuccess1 for this to do anything.
                String call = "cc.playVideoSuccess1()";
                Cocos2dxJavascriptJavaBridge.evalString(call);
            }
        });
    }

    public static void playVideoTwo() {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String call = "cc.playVideoSuccess2()";
                Cocos2dxJavascriptJavaBridge.evalString(call);
            }
        });
    }

    public static void playVideoThree() {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String call = "cc.playVideoSuccess3()";
                Cocos2dxJavascriptJavaBridge.evalString(call);
            }
        });
    }

    public static void playVideoFour() {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                String call = "cc.playVideoSuccess4()";
                Cocos2dxJavascriptJavaBridge.evalString(call);
            }
        });
    }

    /**
     * GameVideo1 to GameVideo4 all load the same full-screen ad; the number changes neither the
     * slot nor the listener.
     */
    public static void GameVideo1() {
        mActivity.Quanpingguanggao();
    }

    public static void GameVideo2() {
        mActivity.Quanpingguanggao();
    }

    public static void GameVideo3() {
        mActivity.Quanpingguanggao();
    }

    public static void GameVideo4() {
        mActivity.Quanpingguanggao();
    }

    /**
     * Takes the same interaction-ad path that the timer started in timer2 runs every 50 seconds.
     */
    public static void Chaping() {
        mActivity.loadExpressAd();
    }

    /**
     * Calls addContentView, so it must run on the UI thread; show_banner does that through
     * InitBannerTask. Assigning banner_adSlot here is what makes later InitBannerTask runs skip
     * this method.
     */
    public void init_banner() {

        adMiniLayout = new LinearLayout(this);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        // MATCH_PARENT width with WRAP_CONTENT height and bottom, horizontally centred gravity
        // lays the strip along the bottom edge over the game view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addContentView(adMiniLayout, params);

        miniLayout = new LinearLayout(this);
        miniLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        adMiniLayout.addView(miniLayout);

        adMiniLayout.setVisibility(View.VISIBLE);


        // One ad is requested, with a template view of 600 by 40 dp.
        banner_adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(600, 40)//期望模板广告view的size,单位dp
                .build();
        // On failure exactly one retry is made, and a second failure is ignored. The retried ad is
        // stored in the mTTAd field and then shown by the first attempt's listener below.
        mTTAdNative.loadBannerExpressAd(banner_adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // 加载失败时重新请求一次
                final TTAdNative.NativeExpressAdListener firstAttempt = this;
                mTTAdNative.loadBannerExpressAd(banner_adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // An empty retry result ends the attempt silently, with no banner shown.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // mTTAd is the same field that InteractionAdListener fills and that
                        // bindAdListener's onRenderSuccess shows, so a retried banner overwrites
                        // any interaction ad held there.
                        mTTAd = list.get(0);
                        mTTAd.setSlideIntervalTime(30 * 1000);
                        // Passing the whole list means the outer handler takes list.get(0) again,
                        // which is the same ad stored just above.
                        firstAttempt.onNativeExpressAdLoad(list);
                    }
                });
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // This local variable shadows the mTTAd field, so the first-attempt path leaves
                // the field untouched.
                TTNativeExpressAd mTTAd = ads.get(0);
                // 30 * 1000 = 30000 ms between carousel slides of the banner.
                mTTAd.setSlideIntervalTime(30 * 1000);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // A click clears miniLayout, so the banner disappears once it has been
                        // tapped.
                        miniLayout.removeAllViews();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //  渲染成功
                        miniLayout.removeAllViews();
                        miniLayout.addView(view);

                    }
                });
                // Rendering finishes asynchronously; the view is attached only when
                // onRenderSuccess fires, and onRenderFail leaves the layout unchanged.
                mTTAd.render();
                // false selects the SDK's built-in dislike popup rather than DislikeDialog.
                bindDislike(mTTAd, false);
            }
        });

    }


    /**
     * With customStyle true a DislikeDialog is built from the ad's filter words; with false the
     * SDK's default popup is used. Either way, choosing a reason clears adMiniLayout.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {

        if (customStyle) {
            // 使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            // Without filter words no dialog is attached, so the ad gets no close option from this
            // method.
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                // 该广告无法关闭
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterword) {
                    adMiniLayout.removeAllViews();
                }
            });

            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {

                }
            });
            // The early return keeps the default callback below from also being set on the same
            // ad.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        // 使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // position, value and enforce are ignored; any selection removes the whole banner
                // strip.
                adMiniLayout.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });
    }


    public void show_banner()
    {
        // Repeated show_banner calls queue repeated tasks, but InitBannerTask's null check builds
        // the banner only once.
        runOnUiThread(new InitBannerTask(this));
    }

    /**
     * Requests one interaction ad with a 300 by 450 dp template. It runs on the Timer's thread as
     * well as from Chaping, and InteractionAdListener renders the result.
     */
    private void loadExpressAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_INTERACTION_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 450)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new InteractionAdListener(this));
    }


    /**
     * Requests a vertical reward video with an image size of 1080 by 1920, two ads, and a reward
     * of 3 named in the slot. The listener shows the ad as soon as it loads, and only then
     * attaches the interaction and download listeners.
     */
    public void shipinBuilder() {
        final String TAG1 = "chuanshanjiaShipinInit";
        AdSlot adSlot1 = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot1, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG1, "onError: code= " + code + " message= " + message);
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG1, "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                mttRewardVideoAd = ttRewardVideoAd;
                // The ad is shown before the interaction listener below is attached.
                mttRewardVideoAd.showRewardVideoAd(mActivity);
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG1, "onRewardVideoAdLoad, onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG1, "onRewardVideoAdLoad, onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG1, "onRewardVideoAdLoad, onAdClose");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG1, "onRewardVideoAdLoad, onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.d(TAG1, "onRewardVideoAdLoad, onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // The five-argument callback forwards to the three-argument one, dropping
                        // errorCode and errorMsg, so both variants end in the same log line.
                        onRewardVerify(rewardVerify, rewardAmount, rewardName);
                    }

                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d(TAG1, "onRewardVideoAdLoad, onRewardVerify: rewardVerify= " + rewardVerify + ", rewardAmount= " + rewardAmount +
                                ", rewardName= " + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG1, "onRewardVideoAdLoad, onSkippedVideo");
                    }
                });
                // Every download callback here is empty, so download progress for the reward ad is
                // not tracked.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

        });

    }



    /**
     * Created once in onCreate from the application context and shared by all four loaders:
     * banner, interaction, reward and full-screen.
     */
    private static TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Assigned inside init_banner. InitBannerTask treats null here as "banner not yet
     * initialised".
     */
    AdSlot banner_adSlot;
    /**
     * Written by InteractionAdListener and by the banner retry path; bindAdListener's
     * onRenderSuccess shows whatever it holds at that moment.
     */
    TTNativeExpressAd mTTAd;
    TTFullScreenVideoAd mttFullVideoAd;
    /**
     * Created in timer2 and cancelled in onDestroy. It is still null there when onCreate returned
     * early.
     */
    private Timer timer;

    protected AppActivity mUnityPlayer;
    /***
     * 监听头条广告的回调
     */
    final void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs milliseconds since startTime.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                // Shows the interaction ad over mActivity once rendering succeeds, so there is no
                // separate show call after render.
                mTTAd.showInteractionExpressAd(mActivity);
            }
        });
        // 仅交互类型为4的广告设置下载监听
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A second launch that is not the task root returns right after super.onCreate, leaving
        // mActivity, analytics, mTTAdNative and the timer unset for that instance.
        if (!isTaskRoot()) {
            //防止应用重复打开
            return;
        }

        mActivity = this;
        // Initialises analytics with an app key and a channel string for phone devices.
        // setProcessEvent(true) enables event collection across processes.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "yingyongbao", UMConfigure.DEVICE_TYPE_PHONE, null);
        // LEGACY_MANUAL page mode means page tracking relies on the onResume and onPause calls to
        // MobclickAgent below.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);

        // The manager comes from TTAdManagerHolder. The permission request needs this activity,
        // while createAdNative gets the application context so the ad object does not keep the
        // activity.
        TTAdManager mTTAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        mTTAdNative = mTTAdManager.createAdNative(getApplicationContext());

        // Starts the recurring interaction-ad requests described at timer2.
        mActivity.timer2();
    }


    /**
     * java.util.Timer runs the task on its own background thread, not the UI thread. The first run
     * is after 10 s and then every 50 s, at 10, 60, 110 s and so on. onDestroy cancels it.
     */
    public void timer2() {

        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // loadExpressAd only builds a slot and calls the SDK, so nothing here touches
                // views on the Timer's thread directly.
                loadExpressAd();
            }
        }, 10 * 1000, 50 * 1000);


    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // Registers the surface with SDKWrapper before it is returned to the Cocos2d-x base class.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause report to MobclickAgent in pairs, which is how LEGACY_MANUAL mode
        // measures foreground time.
        MobclickAgent.onResume(this);
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        Log.e("aaaaaaaaaa","exxitbbbbbbbbbbbbbbbb");
        super.onDestroy();
        // The check is needed because timer stays null when onCreate returned early for a non-root
        // launch.
        if (timer != null) {
            timer.cancel();
        }
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();

    }

    @Override
    protected void onStop() {
        // onStop, onConfigurationChanged, onRestoreInstanceState, onSaveInstanceState and onStart
        // notify SDKWrapper before calling super; the other lifecycle methods call super first.
        SDKWrapper.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Log.e("aaaaaaaaaaaaaa","aaaaaaaaaaaaaaaaback");
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("aaaaaaa","aaaaaaaaaaaaaback");
        // Back finishes the activity and then ends the whole process with System.exit(0). Every
        // other key returns false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            System.exit(0);
            return false;
        } else {
            return false;
        }
    }


    /**
     * Requests a vertical full-screen video with an image size of 1080 by 1920;
     * FullScreenVideoListener shows it on load.
     */
    public void Quanpingguanggao() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULL_VIDEO_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoListener(this));
    }

    /**
     * A static nested class with an explicit activity reference, so the task holds only that
     * reference and not an implicit outer one.
     */
    private static class InitBannerTask implements Runnable {

        final AppActivity activity;

        InitBannerTask(AppActivity activity) {
            this.activity = activity;
        }

        public void run() {
            // Using banner_adSlot as the "already built" flag keeps init_banner from adding a
            // second strip with addContentView.
            if(activity.banner_adSlot == null) {
                activity.init_banner();
            }
        }
    }

    /**
     * Takes the first ad of each load, stores it in mTTAd, binds the render callbacks, stamps
     * startTime and starts rendering; bindAdListener's onRenderSuccess then shows it.
     */
    private static class InteractionAdListener implements TTAdNative.NativeExpressAdListener {

        final AppActivity activity;

        InteractionAdListener(AppActivity activity) {
            this.activity = activity;
        }

        public void onError(int code, String message) {
            // Only the message is logged; the error code is dropped.
            Log.e("showcha", message + "---adid= ");
        }

        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
            // A null list and an empty list both end the request with nothing shown.
            if (list == null) {
                return;
            }
            if (list.size() == 0) {
                return;
            }
            activity.mTTAd = list.get(0);
            activity.bindAdListener(activity.mTTAd);
            // Stamping the time just before render lets the render callbacks log how long
            // rendering took.
            activity.startTime = System.currentTimeMillis();
            activity.mTTAd.render();
        }
    }

    /**
     * Full-screen video load listener. The ad is shown as soon as it loads, and onFullScreenVideoCached
     * shows it only if the field is still set.
     */
    private static class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {

        final AppActivity activity;

        FullScreenVideoListener(AppActivity activity) {
            this.activity = activity;
        }

        public void onError(int code, String message) {
            // Logs both the error code and the message; no retry is made.
            Log.e("onError", "==========" + code + "=======" + message);
        }

        /**
         * Stores the ad in mttFullVideoAd, shows it immediately, only then attaches listeners, and
         * clears the field so that onFullScreenVideoCached does not show it a second time.
         */
        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            activity.mttFullVideoAd = ad;
            activity.mttFullVideoAd.showFullScreenVideoAd(mActivity);
            activity.mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                public void onAdClose() {
                }

                public void onAdShow() {
                }

                public void onAdVideoBarClick() {
                }

                public void onSkippedVideo() {
                }

                public void onVideoComplete() {
                }
            });
            activity.mttFullVideoAd = null;

            // The download callbacks only log.
            ad.setDownloadListener(new TTAppDownloadListener() {
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                }

                public void onIdle() {
                }

                public void onInstalled(String fileName, String appName) {
                    Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                }
            });
        }

        /**
         * Runs once the video is cached. An ad still in the field is shown with the GAME_GIFT_BONUS
         * scene. A null field, as onFullScreenVideoAdLoad leaves it, means there is nothing to show.
         */
        public void onFullScreenVideoCached() {
            Log.e("onFullScreenVideoCached", "=============: ");
            if (activity.mttFullVideoAd != null) {
                Log.e("showvideo", "mttFullVideoAd is not null1");
                activity.mttFullVideoAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                activity.mttFullVideoAd = null;
            }
        }
    }
}
