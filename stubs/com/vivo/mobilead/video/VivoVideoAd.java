// Stand-in for the vivo ads SDK (no ad service here): loadAd answers onAdLoad (onAdFailed for an
// empty position id); a played video runs LENGTH_MS of looper time, paused while the activity is,
// then reports its completion and close. While it plays, the back key closes it early with
// onVideoClose.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;

public class VivoVideoAd {
    /**
     * Every video in this stub lasts this one fixed time, whatever the ad, whereas a real rewarded
     * video runs as long as the media the ad service sends.
     */
    static final long LENGTH_MS = 15000;
    private final VideoAdParams params;
    private final VideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playing = false;
    private long endsAt;
    private long left = 0; // > 0 while paused

    private final Runnable end = new Runnable() {
        public void run() {
            playing = false;
            Log.i("vivo-ads", "video " + params.positionId + " watched to the end");
            listener.onVideoCompletion();
            listener.onVideoCloseAfterComplete();
        }
    };

    private final ActivityBridge bridge = new ActivityBridge() {
        public void onResume() {
            if (playing && left > 0) {
                endsAt = SystemClock.uptimeMillis() + left;
                handler.postDelayed(end, left);
                left = 0;
            }
        }

        public void onPause() {
            if (playing && left == 0) {
                handler.removeCallbacks(end);
                left = Math.max(1, endsAt - SystemClock.uptimeMillis());
            }
        }

        public boolean onBackPressed() {
            if (!playing) {
                return false;
            }
            handler.removeCallbacks(end);
            playing = false;
            Log.i("vivo-ads", "video " + params.positionId + " closed early");
            listener.onVideoClose(0);
            return true;
        }
    };

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            public void run() {
                if (TextUtils.isEmpty(params.positionId)) {
                    listener.onAdFailed("no position id");
                    return;
                }
                Log.i("vivo-ads", "video " + params.positionId + " loaded");
                listener.onAdLoad(new VideoAdResponse() {
                    public void playVideoAD(Activity activity) {
                        playing = true;
                        left = 0;
                        endsAt = SystemClock.uptimeMillis() + LENGTH_MS;
                        Log.i("vivo-ads", "video " + params.positionId + " playing");
                        listener.onVideoStart();
                        handler.postDelayed(end, LENGTH_MS);
                    }
                });
            }
        });
    }

    public ActivityBridge getActivityBridge() {
        return bridge;
    }
}
