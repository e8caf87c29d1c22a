/*
 * Connects the Cocos2d-x activity to the ad, channel and analytics layers. init stores the
 * activity, sets the log mode, loads the asset config, and starts Umeng analytics with an app id
 * read from that config, so the config must load first. It then initializes the toolkit and the
 * channel adapter. Static ad methods forward to AdsMgr, and videoClose reports a video's outcome
 * back to script code on the GL thread. Resume, pause, destroy and back presses are passed on to
 * AdsMgr or ChannelAdapter.
 */
package alsavio.wrapper;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import pridelio.adapter.ChannelAdapter;
import pridelio.ads.AdsMgr;

import alsavio.config.PridelioConfig;
import alsavio.toolkit.PridelioToolKit;
import alsavio.zlog.ZLog;

public class PridelioWrapper {

  private static PridelioWrapper mInstance = null;
  /**
   * Set only by init; getContext and getInitLayout use it, so both need init to have run first.
   */
  private AppActivity mainActivity = null;

  public static PridelioWrapper getInstance() {
    if (mInstance == null) {
      mInstance = new PridelioWrapper();
    }
    return mInstance;
  }

  public void init(AppActivity ctx) {
    this.mainActivity = ctx;
    // The logging mode comes from whether the installed APK is built as debuggable.
    ZLog.setDebugMode(PridelioToolKit.isApkDebugable(mainActivity.getApplicationInfo()));
    // Must come before the analytics call below, which reads its app id from this config; if the
    // load failed, that id is null.
    PridelioConfig.getInstance().init(mainActivity);

    // 友盟
    UMConfigure.init(mainActivity, PridelioConfig.getProperty("PROP_UMENG_APP_ID"),"VIVO",UMConfigure.DEVICE_TYPE_PHONE,null);
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    UMConfigure.setProcessEvent(true);
    PridelioToolKit.getInstance().init(mainActivity);
    ChannelAdapter.getInstance().init(mainActivity);
    // 友盟end

  }


  public void setGLSurfaceView(GLSurfaceView view, Context ctx) {}


  public AppActivity getContext() {
    return mainActivity;
  }

  /**
   * Works like the config class's helper: joins lines without separators, trims the result, and
   * returns an empty string on any read error.
   */
  private String getJson(Context context, String fileName) {

    StringBuilder stringBuilder = new StringBuilder();
    //获取assets资源管理器
    AssetManager assetManager = context.getAssets();
    //通过管理器打开文件并读取
    try {
      BufferedReader bf = new BufferedReader(new InputStreamReader(
              assetManager.open(fileName)));
      String line;
      while ((line = bf.readLine()) != null) {
        stringBuilder.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
      stringBuilder.delete(0, stringBuilder.length());
    }
    return stringBuilder.toString().trim();
  }

  /**
   * Of the lifecycle hooks, only resume, pause and destroy forward anything; the rest have empty
   * bodies.
   */
  public void onRestoreInstanceState(Bundle savedInstanceState){};

  public void onSaveInstanceState(Bundle outState){};

  public void onStart(){ };

  public void onRestart(){ };

  public void onResume(){
    AdsMgr.onResume();
  };

  public void onPause(){
    AdsMgr.onPause();
  };

  public void onStop(){ };

  public void onDestroy(){

    // Only the channel adapter is released here; the ad manager gets no destroy call.
    ChannelAdapter.getInstance().onDestroy();

  };

public void onNewIntent(Intent intent){
};

public void onActivityResult(int requestCode, int resultCode, Intent data){
};

public void onConfigurationChanged(Configuration newConfig){
};


   /**
    * Creates an empty RelativeLayout that is full width and content height, and adds it over the
    * activity's existing content. It returns the layout so callers can place views in it. Each
    * call adds one more layer.
    */
   public static RelativeLayout getInitLayout() {
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
     RelativeLayout rl = new RelativeLayout(PridelioWrapper.getInstance().getContext());
    PridelioWrapper.getInstance().getContext().addContentView(rl, layoutParams);
    return rl;
  }



    public static void showBanner(int id){
        ZLog.e("PridelioSdk----------------showBanner");
        // Only id 1 becomes true for the ad manager's first argument; any other id, such as 0 or
        // 2, passes false.
        AdsMgr.showBanner(id == 1, "");
    }

    public static void hideBanner(){
        ZLog.e("PridelioSdk----------------hideBanner");
        AdsMgr.hideBanner("");
    }

    public static void interstitialReady(){
        ZLog.e("PridelioSdk----------------interstitialReady");
        AdsMgr.interstitialReady("");
    }

    public static void showInterstitial(){
        ZLog.e("PridelioSdk----------------showInterstitial");
        AdsMgr.showInterstitial("");
    }

    public static void isSplashReady(){
        ZLog.e("PridelioSdk----------------isSplashReady");
        AdsMgr.isSplashReady("");
    }

    public static void showSplash(){
        ZLog.e("PridelioSdk----------------showSplash");
        AdsMgr.showSplash("");
    }

    public static void isVideoReady(){
        ZLog.e("PridelioSdk----------------isVideoReady");
        AdsMgr.isVideoReady("","");
    }

    public static void showVideo() {

      // The id read here is only checked, never passed on; its presence decides whether the ad is
      // attempted at all.
      String vivoVideoId = PridelioConfig.getProperty("VIVO_ADS_VIDEO_ID");

      // A missing or empty id skips the ad and reports a close without reward at once, so script
      // code waiting on the video still gets its callback.
      if (vivoVideoId == null || vivoVideoId.isEmpty()) {
        ZLog.e("PridelioSdk----------------VIVO_ADS_VIDEO_ID没做配置，广告未初始化");
        PridelioWrapper.videoClose(false);
      } else {
        ZLog.e("PridelioSdk----------------showVideo");
        AdsMgr.showVideo("", false, "");
      }
    }



    /**
     * The script call is queued onto the GL thread, where Cocos2d-x runs its JavaScript engine.
     * true reports the video as completed for a reward; false reports a plain close.
     */
    public static void videoClose(final boolean reWard){

      Cocos2dxHelper.runOnGLThread(new Runnable() {
        @Override
        public void run() {
          if(reWard){
            ZLog.e("PridelioSdk----------------往JS发送videoCompleted通知");
            Cocos2dxJavascriptJavaBridge.evalString("window.AdsMgr.videoCompleted()");
          }else{
            ZLog.e("PridelioSdk----------------往JS发送videoClose通知");
            Cocos2dxJavascriptJavaBridge.evalString("window.AdsMgr.videoClose()");
          }
        }});
    }



  public static void jumpToMoreGame(){
    ZLog.e("PridelioSdk----------------点击更多游戏，jumpToMoreGame");
       ChannelAdapter.jumpToMoreGame();
    }

    /**
     * Returns the same fixed channel name that init passes to the analytics setup.
     */
    public static String getChannelName(){
      String name = "VIVO";

      ZLog.e("PridelioSdk----------------当前渠道名称为：" + name);
        return name;
    }

    public boolean onBackPressed(){

      // The ad manager sees the back press first. If it returns true, that value is returned and
      // the channel adapter is never called. If it returns false, the adapter's own back handling
      // runs and false is returned, whatever that handler does.
      boolean onBackPressed = AdsMgr.onBackPressed();

      if(!onBackPressed){
          ChannelAdapter.getInstance().onBackPressed();
        return false;
      }else{
        return onBackPressed;
      }

    }

}
