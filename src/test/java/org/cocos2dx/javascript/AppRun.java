/*
 * Reads -Dcalls once and runs each call in order against one hosted activity, so later calls see
 * what earlier ones left behind. After every call it idles the main looper and reports what
 * changed on screen. With no calls, the app only starts.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridelio.vivo.VivoSdk;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import alsavio.wrapper.PridelioWrapper;

/**
 * The start, not a test (surefire's patterns skip the name): Robolectric hosts the app as Android
 * would, then each call in -Dcalls (";" between calls) goes where the game or the player sends it:
 * a PridelioWrapper static method by name (with an int argument where it takes one), "back",
 * "pause", "resume", "destroy", "confirm" / "cancel" on the dialog shown, "wait N" seconds of
 * main-looper time, "login" and "pay AMOUNT NAME DESC" on VivoSdk. The log, what reaches JS and
 * what the screen shows are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    /**
     * How many toasts have already been reported; a toast is printed only when the count grows
     * past this, so each toast appears once.
     */
    private static int toasts = 0;

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output, the SDK's log included, to standard output.
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        // An unset -Dcalls gives one empty string, which the empty-word check skips; e.g. "pay 600
        // 金币 600金币; wait 5" gives two calls.
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            switch (words[0]) {
                case "wait": shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(words[1]))); break;
                case "back": activity.onBackPressed(); break;
                case "pause": controller.pause(); break;
                case "resume": controller.resume(); break;
                case "destroy": controller.pause().stop().destroy(); break;
                // Both act on the latest dialog, cast to AlertDialog; before any dialog has been
                // shown, getButton is called on null and throws NullPointerException.
                case "confirm": ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); break;
                case "cancel": ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); break;
                case "login":
                    VivoSdk.login(new VivoSdk.LoginCallBack() {
                        public void onCompleted(Map<String, Object> params, String msg) {
                            System.out.println("login callback: " + msg + " " + params);
                        }
                    });
                    break;
                // Words are split on whitespace, so a name or description containing spaces cannot
                // be passed.
                case "pay": VivoSdk.pay(words[1], words[2], words[3]); break;
                default:
                    // Matching is by name only among public methods; a second word is parsed as
                    // the single int argument, otherwise the method gets none, and the result is
                    // printed, null for a void method.
                    for (Method method : PridelioWrapper.class.getMethods()) {
                        if (method.getName().equals(words[0])) {
                            Object result = words.length > 1
                                    ? method.invoke(null, Integer.parseInt(words[1])) : method.invoke(null);
                            System.out.println("returned " + result);
                        }
                    }
            }
            // Idling lets posted answers, such as ad and login callbacks, run before the screen is
            // reported.
            shadowOf(getMainLooper()).idle();
            report(controller.get());
        }
    }

    private static void report(AppActivity activity) {
        // getNextStartedActivity consumes the intent, so each started activity is printed once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("screen: started " + started);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("screen: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        if (activity.isFinishing()) {
            System.out.println("screen: game finished");
        }
        // Only the latest dialog is considered, and only while it is showing; its text is indented
        // under the game screen's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("screen: dialog");
            show(dialog.getWindow().getDecorView(), "  ");
        }
        show(activity.getWindow().getDecorView(), "");
    }

    /** Prints the visible views with text, and a banner's alignment. */
    private static void show(View view, String indent) {
        // A hidden view hides its whole subtree, since its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String where = "";
            if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                // The rules array is indexed by RelativeLayout verb constants, and a non-zero
                // entry means the rule is set; a top banner prints " top centred".
                int[] rules = ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
                where = (rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 ? " top" : "")
                        + (rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 ? " bottom" : "")
                        + (rules[RelativeLayout.CENTER_HORIZONTAL] != 0 ? " centred" : "");
            }
            System.out.println("screen: " + indent + "\"" + ((TextView) view).getText() + "\"" + where);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
