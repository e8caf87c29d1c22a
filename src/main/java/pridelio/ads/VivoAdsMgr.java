/*
 * Keeps one rewarded video, one banner, one interstitial and the current splash in static fields,
 * and reloads each slot after use. For the video, initVideo builds and loads the ad, and onAdLoad
 * caches the response. showVideo plays it, onVideoCompletion sets a flag, and each close callback
 * reports that flag, drops the cache and loads again. The interstitial keeps a ready flag set by
 * its listener, and both readiness checks and close trigger reloads. initVideo must run before
 * initAds, because the activity it stores is the one the interstitial, the banner and
 * removeVivoSplashAd use.
 */
package pridelio.ads;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import alsavio.config.PridelioConfig;
import alsavio.zlog.ZLog;

public class VivoAdsMgr {

    /**
     * A non-null value means a video is playable. Only onAdLoad sets it, and every failure, error
     * or close clears it.
     */
    private static VideoAdResponse mVideoAdResponse;
    /**
     * Taken from the video ad when playback starts; the lifecycle forwarders act only once it is
     * set.
     */
    private static ActivityBridge mActivityBridge;
    private static onVideoCompletedCallBack _onVideoCompletedCallBack;
    private static Activity _Activity =null;
    /**
     * Becomes true when the current video plays to the end, is reported on close, and is then
     * reset for the next play.
     */
    private static boolean _IsCompleted =false;
    private static VivoVideoAd mVivoVideoAd;

    private static RelativeLayout mBannerContainer;
    private static VivoBannerAd _mBannerAd = null;
    private static String _mBannerId="";

    private static VivoInterstitialAd _mVivoInsertAd =null;
    /**
     * onAdReady sets this flag, and failure or close clears it.
     */
    private static boolean _mIsReady =false;
    private static String _mInterstitialId;

    private static VivoSplashAd _mVivoSplashAd = null;

    public interface onVideoCompletedCallBack
    {
        void completed(boolean isCompleted);
    }
    public static void initVideo(Activity activity, String videoCodeId, onVideoCompletedCallBack callBack)
    {
        _onVideoCompletedCallBack=callBack;
        _Activity = activity;
        VideoAdParams.Builder builder = new VideoAdParams.Builder(videoCodeId);
        mVivoVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {
            @Override
            public void onAdFailed(String s) {
                // A failed load leaves nothing cached, so the next isReady returns false and
                // requests another load.
                mVideoAdResponse =null;
                _IsCompleted=false;
                System.out.println("PridelioSdk----------------show vivo onAdFailed:" + s);
            }

            @Override
            public void onAdLoad(VideoAdResponse videoAdResponse) {
                mVideoAdResponse = videoAdResponse;
                System.out.println("PridelioSdk----------------show vivo onAdLoad:" + videoAdResponse);
            }

            @Override
            public void onFrequency() {
                System.out.println("PridelioSdk----------------show vivo onFrequency");
            }
            @Override
            public void onNetError(String s) {
                mVideoAdResponse =null;
                _IsCompleted=false;
                System.out.println("PridelioSdk----------------show vivo onNetError:" + s);
            }
            @Override
            public void onRequestLimit() {
                System.out.println("PridelioSdk----------------show vivo onRequestLimit");
            }
            @Override
            public void onVideoCloseAfterComplete() {
                // Reports whether the video finished, resets the flag, drops the used response and
                // starts loading the next video, so that a later showVideo may find one cached.
                _onVideoCompletedCallBack.completed(_IsCompleted);
                _IsCompleted =false;
                mVideoAdResponse =null;
                mVivoVideoAd.loadAd();
                System.out.println("PridelioSdk----------------show vivo onVideoCloseAfterComplete");
            }
            @Override
            public void onVideoClose(int i) {
                // Takes the same steps as onVideoCloseAfterComplete, so either close event ends a
                // play the same way.
                _onVideoCompletedCallBack.completed(_IsCompleted);
                _IsCompleted =false;
                mVideoAdResponse =null;
                mVivoVideoAd.loadAd();
                System.out.println("PridelioSdk----------------show vivo onVideoClose");
            }
            @Override
            public void onVideoCompletion() {
                // Only marks completion; the result reaches the caller when the video closes.
                _IsCompleted=true;
                System.out.println("PridelioSdk----------------show vivo onVideoCompletion");
            }
            @Override
            public void onVideoStart() {
                System.out.println("PridelioSdk----------------show vivo onVideoStart");
            }
            @Override
            public void onVideoError(String s) {
                // Reports false at once but starts no new load; the next isReady or showVideo call
                // starts one.
                mVideoAdResponse =null;
                _IsCompleted=false;
                _onVideoCompletedCallBack.completed(_IsCompleted);
                System.out.println("PridelioSdk----------------show vivo onVideoError:" + s);
            }

        });
        // The first load starts immediately, so a video may already be cached when the game first
        // asks.
        mVivoVideoAd.loadAd();
    }



    public static void initVivoAdManager(Application application, String mediaId) {
        // Must run before any ad object is created; AdsMgr.init calls it first.
        VivoAdManager.getInstance().init(application, mediaId);
    }

    //Banner-----------------------------------------------
    //1. 创建IAdListener实例
    public static IAdListener mBannerIAdListener = new IAdListener() {
        // The banner listener ignores every event, so banner state changes only through showBanner
        // and hideBannerAd.
        @Override
        public void onAdReady() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {

        }

        @Override
        public void onAdClosed() {
        }
    };


    /**
     * Builder used by initBannerAd: it asks the SDK to refresh the banner every 10 seconds and
     * attaches back-URL info with an empty URL.
     */
    public static BannerAdParams.Builder getBuilder(String positionId) {
        BannerAdParams.Builder builder = new BannerAdParams.Builder(positionId);
        builder.setRefreshIntervalSeconds(10);
        BackUrlInfo Info = new BackUrlInfo("","我是Banner的 btn_Name");
        builder.setBackUrlInfo(Info);
        return builder;
    }

    //Interstitial-----------------------------------------------

    public static void initAds(String bannerId,String interstitialId,RelativeLayout bannerContainer)
    {

        _mBannerId = bannerId;
        _mInterstitialId = interstitialId;
        mBannerContainer =bannerContainer;
        // The interstitial is built before the banner, and both use the activity stored by
        // initVideo.
        VivoAdsMgr.initInterstitialAd();
        VivoAdsMgr.initBannerAd();
    }
    public static void initInterstitialAd() {
        // Each call builds a new interstitial that replaces the previous one and starts its load;
        // the ready flag is set later by onAdReady.
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(_mInterstitialId);
        _mVivoInsertAd = new VivoInterstitialAd(_Activity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                _mIsReady =true;
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                _mIsReady =false;
            }

            // Once a shown interstitial closes, the flag drops and the next one starts loading
            // straight away.
            @Override
            public void onAdClosed() {
                _mIsReady =false;
                VivoAdsMgr._mVivoInsertAd.load();
            }
        });
        VivoAdsMgr._mVivoInsertAd.load();
    }

    /**
     * Every call starts a load, either by creating the ad (which loads) or by calling load again,
     * and then returns the current ready flag.
     */
    public	static	boolean insertAdIsReady	()
    {
        if (!_mIsReady)
        {
            if (_mVivoInsertAd==null)
            {
                VivoAdsMgr.initInterstitialAd();
            }
            else
            {
                VivoAdsMgr._mVivoInsertAd.load();
            }
        }
        else
        {
            VivoAdsMgr._mVivoInsertAd.load();
        }
        return _mIsReady;
    }
    public	static	void	showInsertAd	()
    {
        // With no ad yet, this call only creates one and returns; the ad can be shown on a later
        // call once it is ready.
        if (_mVivoInsertAd==null)
        {
            VivoAdsMgr.initInterstitialAd();
            return;
        }
        // The readiness check also issues one more load before the ad is shown.
        if (!VivoAdsMgr.insertAdIsReady())
        {
            return;
        }
        VivoAdsMgr._mVivoInsertAd.showAd();
    }
    //Banner-----------------------------------------------
    public static void initBannerAd() {
        // The container stays hidden until showBanner is called. If the SDK yields no view,
        // nothing is added, and the next showBanner call rebuilds the banner.
        mBannerContainer.setVisibility(View.GONE);
        _mBannerAd = new VivoBannerAd(_Activity, VivoAdsMgr.getBuilder(_mBannerId).build(), mBannerIAdListener);
        final View adView = _mBannerAd.getAdView();
        if (adView == null) {
            return;
        }
        mBannerContainer.addView(adView);
    }
    public static void showBanner(boolean Top) {
        // A missing banner, or one without a view, is rebuilt and this call returns without
        // showing anything, so the caller has to ask again.
        if (_mBannerAd==null)
        {
            initBannerAd();
            return ;
        }
        if (_mBannerAd.getAdView()==null)
        {
            initBannerAd();
            return ;
        }
        mBannerContainer.setVisibility(View.VISIBLE);
        // The other edge's rule is dropped, so the view holds only the alignment asked for last.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)_mBannerAd.getAdView().getLayoutParams();
        layoutParams.removeRule(Top?RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(Top?RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    }
    /**
     * Hides only the container; the banner view stays attached, so showBanner can reveal it again.
     */
    public static void hideBannerAd() {
        if (mBannerContainer!=null)
        {
            mBannerContainer.setVisibility(View.GONE);
        }

    }

    //Splash-----------------------------------------------
    public interface onSplashAdCallBack
    {
        void completed(boolean isCompleted);
    }

    /**
     * Each call builds a new splash that replaces _mVivoSplashAd and starts loading it. The
     * listener closes the splash on dismiss, on no ad and on click. The callback may be null, as
     * it is when AdsMgr calls this method.
     */
    public static void showSplashAD(Activity activity,String _SplashID, boolean PortraitScreen, onSplashAdCallBack onSplashAdCallBack)
    {
        SplashAdParams.Builder builder = new SplashAdParams.Builder(_SplashID);
        builder.setFetchTimeout(4000);
        // The title and description shown with the splash come from config properties.
        builder.setAppTitle(PridelioConfig.getProperty("APP_NAME_CN"));
        builder.setAppDesc(PridelioConfig.getProperty("APP_SPLASH_AD_DES_CN"));
        // 1: portrait, 2: landscape
        if (PortraitScreen)
        {
            builder.setSplashOrientation(1);
        }
        else
        {
            builder.setSplashOrientation(2);
        }

        _mVivoSplashAd = new VivoSplashAd
                (
                        activity,
                        new SplashAdListener() {
                            @Override
                            public void onADDismissed() {
                                ZLog.e("PridelioSdk----------------VIVO 开屏广告回调 onADDismissed");
                                // The splash view is also removed from the window directly, after
                                // close, and the caller is told the splash is over.
                                _mVivoSplashAd.close();
                                removeVivoSplashAd();
                                if (onSplashAdCallBack!=null)
                                {
                                    onSplashAdCallBack.completed(true);
                                }
                            }

                            @Override
                            public void onNoAD(AdError adError) {
                                ZLog.e("PridelioSdk----------------VIVO 开屏广告回调 onNoAD");
                                // On no ad, only close is called, without removeVivoSplashAd, and
                                // the callback is still told the splash is over.
                                _mVivoSplashAd.close();
                                if (onSplashAdCallBack!=null)
                                {
                                    onSplashAdCallBack.completed(true);
                                }
                            }

                            @Override
                            public void onADPresent() {
                                ZLog.e("PridelioSdk----------------VIVO 开屏广告回调 onADPresent");
                            }

                            @Override
                            public void onADClicked() {
                                ZLog.e("PridelioSdk----------------VIVO 开屏广告回调 onADClicked");
                                // A click closes the splash without notifying the callback.
                                _mVivoSplashAd.close();

                            }
                        },builder.build()
                );
        _mVivoSplashAd.loadAd();
    }

    public static void removeVivoSplashAd()
    {
        ZLog.e("PridelioSdk----------------VIVO 开屏广告强制 removeVivoSplashAd");
        // Removes the last child of the decor view, so it relies on the splash view being the
        // top-most child and on _Activity having been set by initVideo.
        ViewGroup rootFrame = (ViewGroup) _Activity.getWindow().getDecorView();
        rootFrame.removeViewAt(rootFrame.getChildCount() - 1);
    }
    //生命周期等实现---------------------
    public static void setActivityBridge(ActivityBridge activityBridge) {
        mActivityBridge = activityBridge;
    }
    public static void showVideo() {
        // First hands the video's activity bridge to the lifecycle forwarders and then plays. With
        // nothing cached, the caller gets false at once and a new load starts.
        if (mVideoAdResponse != null) {
            setActivityBridge(mVivoVideoAd.getActivityBridge());
            mVideoAdResponse.playVideoAD(_Activity);
        } else {
            _onVideoCompletedCallBack.completed(false);
            System.out.println("PridelioSdk----------------show vivo 本地没有广告");

            mVivoVideoAd.loadAd();

        }
    }

    public static boolean isReady() {
        // A false answer also starts a load, so a later call may return true.
        if (mVideoAdResponse == null) {
            mVivoVideoAd.loadAd();
            return false;
        } else {
            return true;
        }

    }

    public static void onResume() {
        if (mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    public static void onPause() {
        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    public static boolean onBackPressed() {
        boolean result = false;

        // Delegates back presses to the video bridge once a video has been played.
        if (mActivityBridge != null) {
            result = mActivityBridge.onBackPressed();
        }

        return result;
    }
}
