// Stand-in for the vivo ads SDK (no ad service here): loadAd puts a green placeholder with the
// title and description over the whole window, in the orientation asked for, and dismisses it after
// SHOW_MS of looper time; taking the view away is the game's part. An empty position id gets onNoAD
// and shows nothing.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    static final long SHOW_MS = 5000;
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.positionId)) {
            Log.i("vivo-ads", "splash: no position id");
            handler.post(new Runnable() {
                public void run() {
                    listener.onNoAD(new AdError("no position id"));
                }
            });
            return;
        }
        activity.setRequestedOrientation(params.orientation == 1
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        TextView view = new TextView(activity);
        view.setText(params.appTitle + "\n" + params.appDesc);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2E7D32);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Log.i("vivo-ads", "splash " + params.positionId + " shown: " + params.appTitle + " / " + params.appDesc);
        handler.post(new Runnable() {
            public void run() {
                listener.onADPresent();
            }
        });
        handler.postDelayed(new Runnable() {
            public void run() {
                Log.i("vivo-ads", "splash " + params.positionId + " dismissed");
                listener.onADDismissed();
            }
        }, SHOW_MS);
    }

    public void close() {
        Log.i("vivo-ads", "splash " + params.positionId + " closed");
    }
}
