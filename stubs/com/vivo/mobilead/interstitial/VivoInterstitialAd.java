// Stand-in for the vivo ads SDK (no ad service here): load answers onAdReady; showAd shows an
// orange placeholder dialog that closes by itself after CLOSE_AFTER_MS of looper time; an empty
// position id gets onAdFailed.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    static final long CLOSE_AFTER_MS = 5000;
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(params.positionId)) {
                    Log.i("vivo-ads", "interstitial: no position id");
                    listener.onAdFailed(new VivoAdError("no position id"));
                } else {
                    Log.i("vivo-ads", "interstitial " + params.positionId + " loaded");
                    listener.onAdReady();
                }
            }
        });
    }

    public void showAd() {
        TextView view = new TextView(activity);
        view.setText("vivo interstitial");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFEF6C00);
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
        Log.i("vivo-ads", "interstitial " + params.positionId + " shown");
        listener.onAdShow();
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                Log.i("vivo-ads", "interstitial " + params.positionId + " closed");
                listener.onAdClosed();
            }
        }, CLOSE_AFTER_MS);
    }
}
