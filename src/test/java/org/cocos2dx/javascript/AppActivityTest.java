/*
 * Drives AppActivity under Robolectric through launch setup, each ad format, the script callback
 * and the lifecycle. TTAdNative answers every load by posting to the main looper, and it reads the
 * network only when that answer runs. Tests therefore set the shadow network and then call idle()
 * to decide whether a load fails or succeeds. Tests share static state through
 * AppActivity.mActivity, its private mTTAdNative and the SDKWrapper singleton. They find controls
 * by their text, such as the ad's "Ad <code id>" label and its "Close" button.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * setup() takes the activity through create, start and resume. The idle afterwards runs the ad
     * answers posted during launch before the test inspects anything.
     */
    private static AppActivity start() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A null network makes the next answered load report the "no network" error. The check happens
     * when the answer runs, so the value in force at idle() time is what counts.
     */
    private static void setNetwork(AppActivity activity, NetworkInfo network) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null. A missing control therefore shows up as a NullPointerException at the caller's
     * performClick. contentEquals also matches styled text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startAsTaskRootShowsTheGlViewAndPreparesAds() {
        AppActivity activity = start();
        assertSame(activity, AppActivity.mActivity);
        GLSurfaceView view = SDKWrapper.getInstance().glSurfaceView;
        assertTrue(view instanceof Cocos2dxGLSurfaceView);
        assertSame(activity, view.getContext());
        assertTrue(view.isAttachedToWindow());
        // The expected sizes are read by reflection from private fields of the view's EGL config
        // chooser, so they depend on that class's field names: 5-6-5 RGB, no alpha, 16-bit depth
        // and 8-bit stencil.
        Object chooser = ReflectionHelpers.getField(view, "mEGLConfigChooser");
        String[] sizes = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
        int[] expected = {5, 6, 5, 0, 16, 8};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(sizes[i], expected[i], (int) ReflectionHelpers.getField(chooser, sizes[i]));
        }
        // TTAdManager asks for this permission only when it is not granted, as in a fresh
        // Robolectric app.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNotNull(ReflectionHelpers.getStaticField(AppActivity.class, "mTTAdNative"));
    }

    @Test
    public void secondLaunchLeavesActivityAndAdsAlone() {
        // Statics are cleared first, so the nulls asserted below come from this launch and not
        // from an earlier test.
        AppActivity.mActivity = null;
        ReflectionHelpers.setStaticField(AppActivity.class, "mTTAdNative", null);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertNull(AppActivity.mActivity);
        assertNull(ReflectionHelpers.getStaticField(AppActivity.class, "mTTAdNative"));
        assertNull(shadowOf(controller.get()).getLastRequestedPermission());
    }

    @Test
    public void bannerShowsOnceAtTheBottomAndClosesOnClickOrDislike() {
        AppActivity activity = start();
        // Two calls before idle() check that the second call adds no second ad: the strip's layout
        // ends up with one child.
        activity.show_banner();
        activity.show_banner();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        ViewGroup strip = (ViewGroup) content.getChildAt(1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) strip.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        ViewGroup miniLayout = (ViewGroup) strip.getChildAt(0);
        assertEquals(1, miniLayout.getChildCount());
        View close = find(miniLayout, "Close");

        find(miniLayout, "Ad YOUR_BANNER_CODE_ID").performClick();
        assertEquals(0, miniLayout.getChildCount());

        // close was found before the click emptied the layout. With no custom dislike dialog
        // bound, Close opens an AlertDialog list, and item 0 is the first reason.
        close.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, strip.getChildCount());
    }

    @Test
    public void bannerRetriesAFailedLoadOnce() {
        AppActivity activity = start();
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // The load posted by show_banner is queued ahead of the runnable that restores the
        // network. idle() therefore runs that load while offline and it fails. The banner appears
        // only if the activity loads again after the error.
        setNetwork(activity, null);
        activity.show_banner();
        new Handler(Looper.getMainLooper()).post(() -> setNetwork(activity, network));
        idle();
        assertNotNull(activity.mTTAd);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertNotNull(find(content.getChildAt(1), "Ad YOUR_BANNER_CODE_ID"));
    }

    @Test
    public void interstitialShowsInADialogAndLogsLoadErrors() {
        AppActivity activity = start();
        NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // With no network the load answers with error -2, which the activity is expected to log
        // rather than show.
        setNetwork(activity, null);
        AppActivity.Chaping();
        idle();
        assertFalse(logs("showcha").isEmpty());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        setNetwork(activity, network);
        AppActivity.Chaping();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), "Ad YOUR_INTERACTION_CODE_ID"));
    }

    @Test
    public void customDislikeDialogEmptiesTheBanner() {
        AppActivity activity = start();
        activity.show_banner();
        AppActivity.Chaping();
        idle();
        // bindDislike is private, so it is called by reflection with the activity's current mTTAd
        // and true. The assertion below shows that this makes the ad's Close open a DislikeDialog
        // instead of the AlertDialog list.
        ReflectionHelpers.callInstanceMethod(activity, "bindDislike",
                ClassParameter.from(TTNativeExpressAd.class, activity.mTTAd), ClassParameter.from(boolean.class, true));
        // The latest dialog here is the interstitial from Chaping, and its Close must open the
        // dialog that bindDislike set.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
        Dialog dislike = ShadowDialog.getLatestDialog();
        assertTrue(dislike instanceof DislikeDialog);
        // "Not interested" is the first filter word of TTNativeExpressAd. Picking it dismisses the
        // DislikeDialog, and the banner strip is then expected to be empty.
        find(dislike.getWindow().getDecorView(), "Not interested").performClick();
        assertFalse(dislike.isShowing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(0, ((ViewGroup) content.getChildAt(1)).getChildCount());
    }

    @Test
    public void fullScreenVideoShowsOnce() {
        start();
        AppActivity.GameVideo1();
        idle();
        // Shown dialogs add up over the whole test, so a count of one shows the video was not
        // shown twice.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Video ad YOUR_FULL_VIDEO_CODE_ID"));
    }

    @Test
    public void rewardedVideoShowsAndRewardsOnClose() {
        AppActivity activity = start();
        activity.shipinBuilder();
        idle();
        assertTrue(logs("chuanshanjiaShipinInit").contains("onRewardVideoAdLoad, onAdShow"));
        // Pressing the placeholder's positive button closes the video. Completion, the reward
        // check and close are expected in the log after it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        List<String> logs = logs("chuanshanjiaShipinInit");
        assertTrue(logs.contains("onRewardVideoAdLoad, onVideoComplete"));
        assertTrue(logs.contains("onRewardVideoAdLoad, onRewardVerify: rewardVerify= true, rewardAmount= 3, rewardName= 金币"));
        assertTrue(logs.contains("onRewardVideoAdLoad, onAdClose"));
    }

    @Test
    public void playVideoEvaluatesTheScriptCallbackOnTheGlThread() throws InterruptedException {
        AppActivity activity = start();
        AppActivity.playVideoTwo();
        CountDownLatch glThreadDone = new CountDownLatch(1);
        // The GL thread runs queued events in order, so once this later event counts down, the
        // evalString queued by playVideoTwo has run.
        activity.runOnGLThread(glThreadDone::countDown);
        assertTrue(glThreadDone.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("evalString on GLThread: cc.playVideoSuccess2()"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void backKeyFinishesAndExitsOtherKeysReturnFalse() {
        AppActivity activity = start();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(activity.isFinishing());
        // Turns System.exit into a SecurityException that carries the status, so the exit can be
        // seen without ending the test JVM. checkPermission is left empty so every other action
        // stays allowed, including removing this manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the process should exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleRunsThroughEveryCallback() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        controller.newIntent(new Intent()).configurationChange(new Configuration()).recreate();
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }
}
