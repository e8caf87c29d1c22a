// Stand-in for the vivo ads SDK (no ad service here): keeps the media id the game registers.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    public String mediaId;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId) {
        this.mediaId = mediaId;
        Log.i("vivo-ads", "VivoAdManager.init mediaId=" + mediaId);
    }
}
