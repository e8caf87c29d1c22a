// Stand-in for the vivo ads SDK (no ad service here): a loaded rewarded video.
package com.vivo.ad.video;

import android.app.Activity;

public interface VideoAdResponse {
    void playVideoAD(Activity activity);
}
