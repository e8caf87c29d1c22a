// Stand-in for the vivo union SDK (no vivo account or billing service here): sign-in answers with
// one stand-in account, exit is a plain confirm dialog, and billing answers every payment unpaid
// (NOT_PAID) and every order query failed (ORDER_FAILED); only a test's own call to
// answerBilling sets other answers. It never calls an order's notify address. Answers come on
// the main looper.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class VivoUnionSDK {
    public static final int NOT_PAID = -2;
    public static final int ORDER_FAILED = 1;
    public static String appId;
    private static VivoAccountCallback accountCallback;
    private static int payAnswer = NOT_PAID;
    private static int queryAnswer = ORDER_FAILED;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** For tests only: how billing answers the next payments and order queries. */
    public static void answerBilling(int payCode, int queryCode) {
        payAnswer = payCode;
        queryAnswer = queryCode;
    }

    public static void initSdk(Context context, String id, boolean isDebug) {
        appId = id;
        Log.i("vivo-union", "initSdk appId=" + id);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        handler.post(new Runnable() {
            public void run() {
                Log.i("vivo-union", "login: stand-in account");
                accountCallback.onVivoAccountLogin("vivo player", "openid-" + appId, UUID.randomUUID().toString());
            }
        });
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }

    public static void payV2(Activity activity, VivoPayInfo payInfo, final VivoPayCallback callback) {
        Log.i("vivo-union", "payV2 " + payInfo);
        final OrderResultInfo order = new OrderResultInfo(payInfo.fields.get("cpOrderNumber"), UUID.randomUUID().toString());
        handler.post(new Runnable() {
            public void run() {
                Log.i("vivo-union", "pay result " + payAnswer + ": " + order);
                callback.onVivoPayResult(payAnswer, order);
            }
        });
    }

    public static void queryOrderResult(final String cpOrderNumber, final String transNo, String orderAmount,
            final QueryOrderCallback callback) {
        handler.post(new Runnable() {
            public void run() {
                Log.i("vivo-union", "order " + cpOrderNumber + " query result " + queryAnswer);
                callback.onResult(queryAnswer, new OrderResultInfo(cpOrderNumber, transNo));
            }
        });
    }

    public static void sendCompleteOrderNotification(OrderResultInfo orderResultInfo) {
        Log.i("vivo-union", "order complete: " + orderResultInfo);
    }
}
