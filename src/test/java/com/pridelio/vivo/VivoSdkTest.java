/*
 * Starts AppActivity before each test so ChannelAdapter has set VivoSdk up, then drives login and
 * pay and reads the outcome from toasts or the login callback. The main looper is idled after each
 * call because the answers are posted to it. The last test checks VivoSignUtils on its own.
 */
package com.pridelio.vivo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pridelio.vivo.util.VivoSignUtils;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * vivo account and payment as ChannelAdapter sets VivoSdk up; the PurchaseCallback shows a toast.
 * VivoSdk keeps a login for the whole process, so the payment before any login runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VivoSdkTest {

    @Before
    public void startGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Pays 600 and returns the latest toast once the looper has run, so the caller sees the answer
     * the purchase callback posted.
     */
    private static String payAndIdle() {
        VivoSdk.pay("600", "金币", "600金币");
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void payFirstAsksForLoginThenGetsUnpaidAnswer() {
        VivoSdk.pay("600", "金币", "600金币");
        // Checked before idling: the login prompt is shown at once, while payment answers wait for
        // the looper.
        assertEquals("请先登录vivo帐号", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();

        // A second payment, still without a login, ends in a failure toast; only its prefix is
        // checked, not the error code.
        assertTrue(payAndIdle().startsWith("直接支付失败--错误码:"));
    }

    @Test
    public void resultCodesReachPurchaseCallback() {
        VivoSdk.login(null);
        shadowOf(getMainLooper()).idle();
        try {
            // Each answerBilling call fixes the pair of codes the next payment receives; the four
            // pairs below give a success toast, a failure toast, a success toast and no toast at
            // all.
            VivoUnionSDK.answerBilling(0, VivoUnionSDK.ORDER_FAILED);
            assertEquals("支付成功", payAndIdle());
            VivoUnionSDK.answerBilling(-1, 1);
            assertEquals("支付失败", payAndIdle());
            VivoUnionSDK.answerBilling(-100, 0);
            assertEquals("支付成功", payAndIdle());
            VivoUnionSDK.answerBilling(-1, 3);
            int toasts = ShadowToast.shownToastCount();
            payAndIdle();
            assertEquals(toasts, ShadowToast.shownToastCount());
        } finally {
            // Puts back the unpaid answer the first test relies on, even when an assertion fails,
            // because the setting is static and outlives this test.
            VivoUnionSDK.answerBilling(VivoUnionSDK.NOT_PAID, VivoUnionSDK.ORDER_FAILED);
        }
    }

    @Test
    public void signInHandsTokenAndUserToCallback() {
        final Map<String, Object> got = new HashMap<String, Object>();
        VivoSdk.login(new VivoSdk.LoginCallBack() {
            public void onCompleted(Map<String, Object> params, String msg) {
                got.putAll(params);
                got.put("user", msg);
            }
        });
        shadowOf(getMainLooper()).idle();
        // Only expires_in has a fixed value; the token, openid and user name are only required to
        // be non-empty.
        assertEquals("7200", got.get("expires_in"));
        assertFalse(((String) got.get("access_token")).isEmpty());
        assertFalse(((String) got.get("openid")).isEmpty());
        assertFalse(((String) got.get("user")).isEmpty());
    }

    @Test
    public void signatureLeavesOutEmptyValuesAndSignatureFields() {
        // A HashMap has no order, so the expected value only holds because the signer sorts keys;
        // the empty extInfo and both signature fields must drop out.
        Map<String, String> params = new HashMap<String, String>();
        params.put("appId", "1007");
        params.put("cpOrderNumber", "42");
        params.put("extInfo", "");
        params.put("productName", "金币");
        params.put("orderAmount", "600");
        params.put("signature", "old");
        params.put("signMethod", "MD5");
        // md5("appId=1007&cpOrderNumber=42&orderAmount=600&productName=金币&" + md5("key"))
        assertEquals("5a2ac364000d16a5fd27add29eec644e", VivoSignUtils.getVivoSign(params, "key"));
    }
}
