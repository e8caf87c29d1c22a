/*
 * Sets up the vivo channel on the game's activity: init starts VivoSdk with three keys read from
 * PridelioConfig plus a purchase callback and an exit callback, then starts AdsMgr. The back key
 * goes to VivoSdk.exitGame and destroy to AdsMgr. jumpToMoreGame opens the configured page through
 * the engine's activity, not the one passed to init.
 */
package pridelio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pridelio.vivo.VivoSdk;

import org.cocos2dx.lib.Cocos2dxHelper;

import alsavio.config.PridelioConfig;
import pridelio.ads.AdsMgr;

/**
 * The vivo channel: account, payment and exit through VivoSdk, ads through AdsMgr.
 */
public class ChannelAdapter {
    private static ChannelAdapter mInstance = null;

    public static ChannelAdapter getInstance() {
        if (mInstance == null) {
            mInstance = new ChannelAdapter();
        }
        return mInstance;
    }

    public void init(final Activity activity) {
        VivoSdk.initSdk(activity, PridelioConfig.getProperty("VIVO_STORE_ID"),
                PridelioConfig.getProperty("VIVO_APP_KEY"), PridelioConfig.getProperty("VIVO_APP_ID"),
                new VivoSdk.PurchaseCallback() {
                    @Override
                    public void onPurchaseCallback(boolean isOk, String msg) {
                        // Every purchase outcome is shown the same way: isOk is ignored and only
                        // the message is toasted.
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                },
                new VivoSdk.ExitGameCallBack() {
                    @Override
                    public void onCompleted() {
                        // The activity is finished only here, once VivoSdk reports the exit as
                        // completed; onBackPressed never finishes it itself.
                        activity.finish();
                    }
                });
        AdsMgr.init(activity);
    }

    public void onBackPressed() {
        VivoSdk.exitGame();
    }

    public void onDestroy() {
        AdsMgr.onDestroy();
    }

    public static void jumpToMoreGame() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PridelioConfig.getProperty("MORE_GAME_URL")));
        Cocos2dxHelper.getActivity().startActivity(intent);
    }
}
