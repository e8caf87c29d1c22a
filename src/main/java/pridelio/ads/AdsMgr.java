/*
 * Static entry points that the game layer calls to drive ads. init creates the SDK manager, a
 * rewarded video, a banner and an interstitial, using IDs read from PridelioConfig. Each show and
 * hide call is posted to the activity's UI thread before it reaches VivoAdsMgr. Video results flow
 * back the other way: from the SDK callback, through videoClose, onto the Cocos2d-x GL thread and
 * into PridelioWrapper.videoClose. init must run first, because the UI-thread posts dereference
 * the stored activity. The ad-ID arguments of the show and hide methods are not passed on, and the
 * IDs come from config instead.
 */
package pridelio.ads;

import android.Manifest;
import android.app.Activity;

import com.vivo.mobilead.util.VOpenLog;

import org.cocos2dx.lib.Cocos2dxHelper;

import alsavio.config.PridelioConfig;
import alsavio.toolkit.PridelioToolKit;
import alsavio.wrapper.PridelioWrapper;

public class AdsMgr {
	private static Activity _activity = null;
    /**
     * Lists the requested permissions, including location; mustPermissions is the same list
     * without the two location entries.
     */
    public static String [] needPermissions = {
			Manifest.permission.INTERNET,
			Manifest.permission.ACCESS_NETWORK_STATE,
			Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
	};
    public static String [] mustPermissions = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
	
	public	static	void	init	(Activity activity)
	{
		_activity	=	activity;

		// The order matters. The SDK manager gets its media ID before any ad object is built.
		// initVideo must also come before initAds, because initVideo stores the activity that the
		// interstitial and banner are later built with.
		VivoAdsMgr.initVivoAdManager(_activity.getApplication(), PridelioConfig.getProperty("VIVO_ADS_MEDIA_ID"));
		// SDK logging is turned on only when the APK is debuggable.
		VOpenLog.setEnableLog(PridelioToolKit.isApkDebugable(activity.getApplication().getApplicationInfo()));
        VivoAdsMgr.initVideo(_activity,PridelioConfig.getProperty("VIVO_ADS_VIDEO_ID"), new VivoAdsMgr.onVideoCompletedCallBack() {
            @Override
            public void completed(boolean isCompleted) {
                videoClose(isCompleted);
            }
        });
        VivoAdsMgr.initAds(PridelioConfig.getProperty("VIVO_ADS_BANNER_ID"),PridelioConfig.getProperty("VIVO_ADS_INTERSTITIAL_ID"),PridelioWrapper.getInitLayout());

	}
	
	//广告
    public  static void showBanner(boolean Top, String _bannerId)
    {
        _activity.runOnUiThread(new Runnable(){
            @Override
         public void run(){
                VivoAdsMgr.showBanner(Top);
            }
        });
    }

    public  static void hideBanner(String _bannerId)
    {
        _activity.runOnUiThread(new Runnable(){
            @Override
         public void run(){
                VivoAdsMgr.hideBannerAd();
            }
        });
    }


    /**
     * This check runs on the calling thread, not the UI thread, and it also starts a fresh
     * interstitial load whatever it answers.
     */
    public  static boolean interstitialReady(String _interstitialId)
    {
        return VivoAdsMgr.insertAdIsReady();
    }

    public static void showInterstitial(String _interstitialId)
    {
        _activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                VivoAdsMgr.showInsertAd();
            }
        });
    }

    public static void showSplash(String _splash)
    {
        _activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                VivoAdsMgr.showSplashAD(_activity,PridelioConfig.getProperty("VIVO_SPLASH_ID"), true, null);
            }
        });
    }

    public	static	boolean isSplashReady(String _splashId)
    {
        // Reports ready without asking the SDK.
        return true;
    }

    public	static	boolean isVideoReady(String _videoId, String _reWardId)
    {
        // When no video is cached, asking also starts a load.
        return VivoAdsMgr.isReady();
    }

    public	static	void	showVideo		(String _videoId,boolean needReWard, String _reWardId)
    {
        _activity.runOnUiThread(new Runnable(){
            @Override
            public void run(){
                VivoAdsMgr.showVideo();
            }
        });
    }

    /**
     * Reached from the SDK's video callback; the result is reposted so that
     * PridelioWrapper.videoClose runs on the Cocos2d-x GL thread.
     */
    static void videoClose(final boolean reWard)
    {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run()
            {
                PridelioWrapper.videoClose(reWard);
            }
        });
    }
    /**
     * The lifecycle hooks forward to the video activity bridge and do nothing until a video has
     * been shown.
     */
    public static void onResume() {
        VivoAdsMgr.onResume();
    }

    public static void onPause() {
        VivoAdsMgr.onPause();
    }

    /**
     * Returns false while no video has been played, which leaves back handling to the caller.
     */
    public static boolean onBackPressed()
    {
        return VivoAdsMgr.onBackPressed();
    }

    /**
     * Only prints; no ad objects are released.
     */
    public static void onDestroy() {
        System.out.println("----------------in onDestroy");
    }
}
