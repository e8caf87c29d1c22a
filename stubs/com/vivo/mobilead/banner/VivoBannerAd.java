// Stand-in for the vivo ads SDK (no ad service here): a banner is a blue placeholder view; an empty
// position id gets no view and onAdFailed.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private TextView adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(params.positionId)) {
            Log.i("vivo-ads", "banner: no position id");
            handler.post(new Runnable() {
                public void run() {
                    listener.onAdFailed(new VivoAdError("no position id"));
                }
            });
            return;
        }
        adView = new TextView(activity);
        adView.setText("vivo banner");
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(0xFF1565C0);
        Log.i("vivo-ads", "banner " + params.positionId + " ready");
        handler.post(new Runnable() {
            public void run() {
                listener.onAdReady();
            }
        });
    }

    public View getAdView() {
        return adView;
    }
}
