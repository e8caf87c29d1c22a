/*
 * Starts the vivo union SDK once, when the application process is created and before any activity
 * uses it.
 */
package com.pridelio.vivo;

import android.app.Application;

import com.pridelio.vivo.util.VivoUnionHelper;

public class PayDemoApplication extends Application {

    /**
     * 初始化vivo联运sdk
     */
    public void onCreate() {
        super.onCreate();
        //VIVO平台分给你们游戏的AppId
        VivoUnionHelper.initSdk(this,"1007",false);
    }
}
