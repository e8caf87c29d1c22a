/*
 * Keeps one process-wide instance, created on first use, that holds the activity passed to init,
 * and tests an ApplicationInfo's flags for the debuggable bit.
 */
package alsavio.toolkit;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

/**
 * Lazily created singleton holding the game activity for the SDK's helpers.
 */
public class PridelioToolKit {
    private static PridelioToolKit mInstance = null;
    /**
     * Null until init runs; a later init replaces it.
     */
    private Activity mActivity = null;

    public static PridelioToolKit getInstance() {
        if (mInstance == null) {
            mInstance = new PridelioToolKit();
        }
        return mInstance;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    /**
     * Static, so it works without an instance.
     */
    public static boolean isApkDebugable(ApplicationInfo info) {
        return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
