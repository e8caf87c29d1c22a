// Stand-in for the vivo ads SDK (no ad service here): what a rewarded video tells the game.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdFailed(String msg);

    void onAdLoad(VideoAdResponse videoAdResponse);

    void onFrequency();

    void onNetError(String msg);

    void onRequestLimit();

    void onVideoCloseAfterComplete();

    void onVideoClose(int currentPosition);

    void onVideoCompletion();

    void onVideoStart();

    void onVideoError(String msg);
}
