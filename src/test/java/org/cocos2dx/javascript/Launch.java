/*
 * Finds the launcher activity through the package manager's launch intent, brings it to resumed,
 * and invokes the listed AppActivity methods by reflection. The main looper then keeps running
 * until the deadline. Afterwards it waits for the GL thread to drain, prints the visible view
 * trees of the activity and of each dialog still showing, and tears the activity down.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, doing the host's part: Android launches the manifest's launcher activity, the game's
 * script calls the named AppActivity methods, and the main looper runs for the given seconds.
 * mvn -q test -Dtest=Launch -Dcalls=NAME,NAME -Dseconds=N
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent is null when the manifest declares no launcher activity, and then this
        // line throws.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).create().start().resume();
        // An unset property gives one empty name, which is skipped below. getMethod finds only
        // public methods with no parameters. A static one is called with no receiver; an instance
        // one is called on AppActivity.mActivity, which the launch must have set.
        for (String name : System.getProperty("calls", "").split(",")) {
            if (!name.isEmpty()) {
                System.out.println("call " + name);
                Method method = AppActivity.class.getMethod(name);
                method.invoke(Modifier.isStatic(method.getModifiers()) ? null : AppActivity.mActivity);
            }
        }
        // The do-while idles at least once, so the default of 0 seconds still runs queued tasks.
        // With -Dseconds=3 there are about 150 passes of idle plus a 20 ms sleep.
        long end = System.currentTimeMillis() + 1000 * Long.parseLong(System.getProperty("seconds", "0"));
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        CountDownLatch glThreadDone = new CountDownLatch(1);
        AppActivity.mActivity.runOnGLThread(glThreadDone::countDown);
        // The await result is ignored: after 5 seconds the printout goes ahead even if the GL
        // thread is still busy.
        glThreadDone.await(5, TimeUnit.SECONDS);
        System.out.println("on screen:");
        print(controller.get().getClass().getSimpleName(), controller.get().getWindow());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also keeps dialogs that were dismissed, hence this check.
            if (dialog.isShowing()) {
                print(dialog.getClass().getSimpleName(), dialog.getWindow());
            }
        }
        controller.pause().stop().destroy();
    }

    private static void print(String owner, Window window) {
        System.out.println("  " + owner);
        print(window.getDecorView().findViewById(android.R.id.content), "    ");
    }

    private static void print(View view, String indent) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
