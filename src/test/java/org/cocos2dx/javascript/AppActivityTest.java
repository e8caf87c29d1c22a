/*
 * Each test starts a fresh AppActivity through Robolectric, then calls PridelioWrapper's static
 * methods or sends lifecycle and back-key events. It checks the views, dialogs, toasts, started
 * intents and the JavaScript strings sent back. Timed ad behaviour is driven by advancing
 * main-looper time with waitSeconds, not by sleeping.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import alsavio.config.PridelioConfig;
import alsavio.wrapper.PridelioWrapper;
import pridelio.ads.AdsMgr;
import pridelio.ads.VivoAdsMgr;

/** The game's calls on PridelioWrapper and the player's keys, on AppActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The two JavaScript calls a rewarded video can send back: one after playing to the end, one
     * for any other close.
     */
    private static final String COMPLETED = "window.AdsMgr.videoCompleted()";
    private static final String CLOSED = "window.AdsMgr.videoClose()";

    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void startGame() {
        // The evaluated list is static, so it is cleared before the activity starts, or it would
        // still hold calls from earlier tests.
        Cocos2dxJavascriptJavaBridge.evaluated.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Runs delayed posts, such as timed closes of ads, as if that much time had passed, without
     * real waiting.
     */
    private static void waitSeconds(long seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Relies on the banner container being the last child of the content view; a view added after
     * it would break this lookup.
     */
    private RelativeLayout bannerContainer() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void startUpInitialisesSdksAndLoadsAds() {
        // Start-up alone must have initialised the vivo union SDK, Umeng with the VIVO channel and
        // the vivo ad manager, and already loaded a video and an interstitial.
        assertEquals("1007", VivoUnionSDK.appId);
        assertEquals("umeng-app-key", UMConfigure.sAppkey);
        assertEquals("VIVO", UMConfigure.sChannel);
        assertEquals("vivo-media-id", VivoAdManager.getInstance().mediaId);
        assertEquals(View.GONE, bannerContainer().getVisibility());
        assertEquals("vivo banner", ((TextView) bannerContainer().getChildAt(0)).getText().toString());
        assertTrue(AdsMgr.isVideoReady("", ""));
        assertTrue(AdsMgr.interstitialReady(""));
    }

    @Test
    public void bannerShowsAtTopOrBottomAndHides() {
        // Argument 1 puts the banner at the top and 0 at the bottom, centred either way; params is
        // the same object throughout, so the switch must also clear the top rule.
        PridelioWrapper.showBanner(1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerContainer().getChildAt(0).getLayoutParams();
        assertEquals(View.VISIBLE, bannerContainer().getVisibility());
        assertNotEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        assertNotEquals(0, params.getRule(RelativeLayout.CENTER_HORIZONTAL));

        PridelioWrapper.showBanner(0);
        assertNotEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(0, params.getRule(RelativeLayout.ALIGN_PARENT_TOP));

        PridelioWrapper.hideBanner();
        assertEquals(View.GONE, bannerContainer().getVisibility());
    }

    @Test
    public void interstitialShowsClosesAndLoadsTheNext() {
        PridelioWrapper.interstitialReady();
        PridelioWrapper.showInterstitial();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        // After five seconds the dialog has closed by itself and the next interstitial is already
        // loaded.
        waitSeconds(5);
        assertFalse(shown.isShowing());
        assertTrue(AdsMgr.interstitialReady(""));
    }

    @Test
    public void splashShowsPortraitAndLeavesTheGameWhenDismissed() {
        // The game is the decor view's first child and the splash is added as its last; after
        // dismissal only the game may remain.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View game = decor.getChildAt(0);
        PridelioWrapper.isSplashReady();
        PridelioWrapper.showSplash();
        TextView splash = (TextView) decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("游戏名称\n游戏简介", splash.getText().toString());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        waitSeconds(5);
        assertNull(splash.getParent());
        assertEquals(1, decor.getChildCount());
        assertEquals(game, decor.getChildAt(0));

        // A caller waiting on the splash is told when it is dismissed.
        List<Boolean> completed = new ArrayList<>();
        // The list must end up holding exactly one true, so the callback fires once.
        VivoAdsMgr.showSplashAD(activity, "vivo-splash-id", true, completed::add);
        waitSeconds(5);
        assertEquals(Collections.singletonList(true), completed);

        // No ad for the position: nothing is put on the screen.
        VivoAdsMgr.showSplashAD(activity, "", true, null);
        waitSeconds(5);
        assertEquals(1, decor.getChildCount());
    }

    @Test
    public void videoWatchedToTheEndRewardsAndLoadsTheNext() {
        PridelioWrapper.isVideoReady();
        // Fifteen seconds lets the video play through, giving exactly one completion and a
        // reloaded video.
        PridelioWrapper.showVideo();
        waitSeconds(15);
        assertEquals(Collections.singletonList(COMPLETED), Cocos2dxJavascriptJavaBridge.evaluated);
        assertTrue(AdsMgr.isVideoReady("", ""));
    }

    @Test
    public void videoClosedEarlyOrNotLoadedOnlyCloses() {
        PridelioWrapper.showVideo();
        // Back during playback is taken by the video, which closes early, so no exit dialog
        // appears.
        activity.onBackPressed();
        // The next video is not loaded yet.
        PridelioWrapper.showVideo();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList(CLOSED, CLOSED), Cocos2dxJavascriptJavaBridge.evaluated);
        assertNull(ShadowDialog.getLatestDialog());
        // By the time the looper has run, the reload has finished.
        assertTrue(AdsMgr.isVideoReady("", ""));
    }

    @Test
    public void videoWithNoIdConfiguredCloses() throws Exception {
        // The video id is removed from PridelioConfig's static Properties by reflection, so every
        // call sees it missing until the finally block restores it.
        java.lang.reflect.Field field = PridelioConfig.class.getDeclaredField("properties");
        field.setAccessible(true);
        Properties properties = (Properties) field.get(null);
        String id = (String) properties.remove("VIVO_ADS_VIDEO_ID");
        try {
            PridelioWrapper.showVideo();
            waitSeconds(15);
        } finally {
            properties.setProperty("VIVO_ADS_VIDEO_ID", id);
        }
        assertEquals(Collections.singletonList(CLOSED), Cocos2dxJavascriptJavaBridge.evaluated);
    }

    @Test
    public void playingVideoFollowsPauseAndResume() {
        PridelioWrapper.showVideo();
        // While paused the video does not advance: thirty seconds send nothing, and fifteen more
        // after resume finish it.
        controller.pause();
        waitSeconds(30);
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.isEmpty());
        controller.resume();
        waitSeconds(15);
        assertEquals(Collections.singletonList(COMPLETED), Cocos2dxJavascriptJavaBridge.evaluated);
    }

    @Test
    public void backWithNoVideoAsksBeforeExit() {
        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel shows the 取消退出 toast and keeps the activity; confirm finishes it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("取消退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyReachesChannelAdapter() {
        // Destroy is checked only by the text "in onDestroy" on standard output, so System.out is
        // captured and always restored.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            // Paused and stopped before destroy, in the order Android uses.
            controller.pause().stop().destroy();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("in onDestroy"));
    }

    @Test
    public void moreGamesOpensThePage() {
        PridelioWrapper.jumpToMoreGame();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/more-games", started.getDataString());
    }

    @Test
    public void channelNameIsVivo() {
        assertEquals("VIVO", PridelioWrapper.getChannelName());
    }
}
