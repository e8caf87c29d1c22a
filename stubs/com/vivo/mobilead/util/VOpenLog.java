// Stand-in for the vivo ads SDK (no ad service here): the SDK's own log switch; the stand-ins log
// every step through android.util.Log.
package com.vivo.mobilead.util;

public class VOpenLog {
    public static void setEnableLog(boolean enable) {
    }
}
