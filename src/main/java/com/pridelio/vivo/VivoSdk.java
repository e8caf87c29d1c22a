/*
 * Wraps the vivo union SDK for a game. initSdk stores the activity, keys, ids and callbacks in
 * static fields, and registers an account listener that records the player's openId and forwards
 * login data. pay refuses to start until a login has filled mOpenId; it then builds an order,
 * signs it through VivoSign and hands it to the v2 payment flow. Results return through
 * mVivoPayCallback, which either reports directly or, for two codes, runs an order query that
 * reports instead.
 */
package com.pridelio.vivo;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.pridelio.vivo.bean.OrderBean;
import com.pridelio.vivo.bean.RoleInfoBean;
import com.pridelio.vivo.util.VivoUnionHelper;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.QueryOrderCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

public class VivoSdk
{
    public interface PurchaseCallback
    {
        void onPurchaseCallback(boolean isOk, String msg);
    }

    public interface LoginCallBack
    {
        void onCompleted(Map<String, Object> mapAllParams, String msg);
    }

    public interface ExitGameCallBack
    {
        void onCompleted();
    }

    public static String getAppKey()
    {
        return _signKey;
    }

    public static String getAppid()
    {
        return _appID;
    }

    public static String getStoreID()
    {
        return _storeID;
    }

    /**
     * Set by initSdk and used by login, pay and exitGame, so those calls need initSdk to have run
     * first.
     */
    public static Activity _activity;
    public static PurchaseCallback _PurchaseCallback;
    private static LoginCallBack _LoginCallback;
    public static String _storeID = "";

    public static String _appID = "";
    public static String _signKey = "";
    private static ExitGameCallBack _ExitGameCallBack;

    public static void initSdk(Activity con, String storeID, String signKey, String appID,
        PurchaseCallback p, ExitGameCallBack exitGame)
    {
        _activity = con;
        _signKey = signKey;
        _storeID = storeID;
        _appID = appID;
        _PurchaseCallback = p;
        _ExitGameCallBack = exitGame;
        // The listener stays registered with the SDK. Each successful login updates mOpenId even
        // when no login callback is waiting, so a login started by pay still enables the next pay.
        VivoUnionSDK.registerAccountCallback(con, new VivoAccountCallback()
        {
            public void onVivoAccountLogin(String userName, String openId, String pToken)
            {
                mOpenId = openId;
                if (_LoginCallback != null)
                {
                    Map<String, Object> mapAllParams = new HashMap<String, Object>();
                    mapAllParams.put("access_token", pToken);
                    // A fixed string, not a value reported by the SDK.
                    mapAllParams.put("expires_in", "7200");
                    mapAllParams.put("openid", mOpenId);
                    _LoginCallback.onCompleted(mapAllParams, userName);
                }
            }

            public void onVivoAccountLoginCancel()
            {

            }

            public void onVivoAccountLogout(int i)
            {

            }
        });
    }

    public static void login(LoginCallBack callBack)
    {
        // Replaces any earlier callback, so only the most recent caller is told about the next
        // login.
        _LoginCallback = callBack;
        VivoUnionSDK.login(_activity);
    }

    private static String mOpenId;
    private static String cpPayOrderNumber;
    private static String cpOrderAmount;
    private static VivoPayInfo mVivoPayInfo;

    public static OrderBean getOrderBean(String orderAmount, String productName, String productDesc)
    {
        // The current time in milliseconds serves as the order number, so two orders made in the
        // same millisecond share it. The number and the amount are kept for a later
        // queryOrderResult.
        cpPayOrderNumber = String.valueOf(System.currentTimeMillis());
        cpOrderAmount = orderAmount;
        return new OrderBean(cpPayOrderNumber, "", "http://203.0.113.10:8051/vcoin/notifyStubAction",
            cpOrderAmount, productName, productDesc, getRoleInfoBean());
    }

    public static void pay(String orderAmount, String productName, String productDesc)
    {
        // mOpenId is filled only by the account listener. Before any login, this reports failure,
        // starts the login and returns without creating an order, so the caller must call pay
        // again afterwards.
        if (TextUtils.isEmpty(mOpenId))
        {
            _PurchaseCallback.onPurchaseCallback(false,"请先登录vivo帐号");
            VivoUnionSDK.login(_activity);
            return;
        }

        OrderBean orderBean = getOrderBean(orderAmount, productName, productDesc);

        VivoPayInfo createPayInfo = VivoSign.createPayInfo(mOpenId, orderBean);
        //使用v2支付
        VivoUnionHelper.payV2(_activity, createPayInfo, mVivoPayCallback);
    }

    /**
     * 查询订单的支付结果，并通过_PurchaseCallback回调；结果码3时不回调
     */
    private static void queryOrderResult(OrderResultInfo orderResultInfo)
    {
        // Uses the order number and amount stored by the latest getOrderBean call, together with
        // the transaction number from the SDK result.
        VivoUnionHelper.queryOrderResult(cpPayOrderNumber, orderResultInfo.getTransNo(), cpOrderAmount,
            new QueryOrderCallback()
            {
                public void onResult(int code, OrderResultInfo orderResultInfo)
                {
                    switch (code)
                    {
                        case 0:// 成功
                            VivoUnionHelper.sendCompleteOrderNotification(orderResultInfo);
                            _PurchaseCallback.onPurchaseCallback(true,"支付成功");
                            break;
                        case 1:// 失败
                            _PurchaseCallback.onPurchaseCallback(false,"支付失败");
                            break;
                        case 3:
                            break;
                        default:
                            _PurchaseCallback.onPurchaseCallback(false,"支付失败");
                            break;
                    }
                }
            });
    }

    private static VivoPayCallback mVivoPayCallback = new VivoPayCallback()
    {
        public void onVivoPayResult(int code, OrderResultInfo orderResultInfo)
        {
            // Only code 0 counts as paid here. Codes -1 and -100 are not taken as final and are
            // checked again through queryOrderResult, whose result decides the callback, while
            // every other code reports failure with the code in the message.
            if (code == 0)
            {// 支付成功
                _PurchaseCallback.onPurchaseCallback(true,"支付成功");
                VivoUnionHelper.sendCompleteOrderNotification(orderResultInfo);
            }
            else
            {
                if (code == -1)
                {// 再查询一次订单结果
                    queryOrderResult(orderResultInfo);
                }
                else if (code == -100)
                {// 再查询一次订单结果
                    queryOrderResult(orderResultInfo);
                }
                else
                {
                    _PurchaseCallback.onPurchaseCallback(false,"直接支付失败--错误码:" + code);
                }
            }
        }
    };

    public static void exitGame() {

        VivoUnionSDK.exit(_activity, new VivoExitCallback()
        {
            public void onExitConfirm()
            {
                _ExitGameCallBack.onCompleted();
            }

            public void onExitCancel()
            {
                Toast.makeText(_activity, "取消退出", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Role fields sent with each order: the first holds a fixed label and the rest are empty
     * strings, and VivoSign puts all of them into both the signature and the pay info.
     */
    public static RoleInfoBean getRoleInfoBean()
    {
        return new RoleInfoBean(
                "购买提示",
                "","","","","","");
    }
}
