/*
 * Static pass-throughs that forward their arguments unchanged to the VivoUnionSDK static method of
 * the same name, with no state, checks or handling of their own.
 */
package com.pridelio.vivo.util;

import android.app.Activity;
import android.content.Context;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * The game's calls into the vivo union SDK.
 */
public class VivoUnionHelper {

    public static void initSdk(Context context, String appId, boolean isDebug) {
        VivoUnionSDK.initSdk(context, appId, isDebug);
    }

    /**
     * The outcome arrives only through callback, since this method returns nothing.
     */
    public static void payV2(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        VivoUnionSDK.payV2(activity, payInfo, callback);
    }

    /**
     * Likewise, the query's answer comes back only through callback.
     */
    public static void queryOrderResult(String cpOrderNumber, String transNo, String orderAmount,
            QueryOrderCallback callback) {
        VivoUnionSDK.queryOrderResult(cpOrderNumber, transNo, orderAmount, callback);
    }

    public static void sendCompleteOrderNotification(OrderResultInfo orderResultInfo) {
        VivoUnionSDK.sendCompleteOrderNotification(orderResultInfo);
    }
}
