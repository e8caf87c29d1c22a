package alsavio.zlog;

import android.util.Log;

/**
 * The SDK's log: silent unless debug mode is on (a debuggable apk).
 */
public class ZLog {
    private static final String TAG = "ZLog";
    private static boolean isDebug = false;

    public static void setDebugMode(boolean debug) {
        isDebug = debug;
    }

    /**
     * Messages are dropped until setDebugMode(true); every line uses the tag ZLog.
     */
    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }
}
