// Stand-in for the vivo ads SDK (no ad service here): hands the activity's lifecycle and back key
// to a playing video.
package com.vivo.ad.video;

public interface ActivityBridge {
    void onResume();

    void onPause();

    boolean onBackPressed();
}
