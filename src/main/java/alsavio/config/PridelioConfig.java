/*
 * Loads a properties file from the app assets into one static Properties table on the first init
 * call and serves lookups from it through the static getProperty; every lifecycle hook has an
 * empty body. init must run before getProperty, because the table stays null until then and
 * getProperty reads it directly. Loading happens at most once per process: later init calls find a
 * non-null table and return at once, even when the first load failed.
 */
package alsavio.config;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.cocos2dx.lib.Cocos2dxHelper;

import alsavio.zlog.ZLog;

/**
 * Lazily created singleton holding the key/value settings read from PridelioConfig.properties in the
 * app assets.
 */
public class PridelioConfig {
    private static PridelioConfig mInstance = null;
    /**
     * Static, so it is shared by every instance and can be read from the static getProperty.
     */
    private static Properties properties;
    public static PridelioConfig getInstance(){
        if (mInstance == null){
            mInstance = new PridelioConfig();
        }
        return mInstance;
    }

    public void init(Context ctx){

        // The table is created before the read, so a failed read leaves it empty rather than null;
        // getProperty then returns null for every key, and later init calls do not retry.
        if(null == properties){
            properties = new Properties();
            try {
                ZLog.e("PridelioSdk----------------PridelioConfig 开始读取配置");
                InputStream inStream = ctx.getAssets().open("PridelioConfig.properties");
                // Loading through a reader decodes the file with the platform default charset
                // instead of the ISO-8859-1 that Properties.load(InputStream) uses;
                // try-with-resources closes the reader and the asset stream beneath it.
                try (BufferedReader bf = new BufferedReader(new InputStreamReader(inStream))) {
                    properties.load(bf);
                }
                ZLog.e("PridelioSdk----------------PridelioConfig 读取配置成功");
            }catch(Exception e){
                ZLog.e("PridelioSdk----------------PridelioConfig 读取配置失败"+e.toString());
                e.printStackTrace();
            }
        }
    }



    public Context getContext() {
        return Cocos2dxHelper.getActivity();
    }

    /**
     * Joins all lines of an asset file with no separators and trims the result; any read error
     * clears the partial text, so the caller gets an empty string.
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

    public static String getProperty(String key){

        // Each lookup writes both the key and its value, or null, to standard output.
        System.out.println("PridelioSdk----------------PridelioConfig " + key + ":" + properties.getProperty(key));

        return properties.getProperty(key);
    }

  public void onRestoreInstanceState(Bundle savedInstanceState){};

  public void onSaveInstanceState(Bundle outState){};

  public void onStart(){ };

  public void onRestart(){ };

  public void onResume(){ };

  public void onPause(){ };

  public void onStop(){ };

  public void onDestroy(){

  };

public void onNewIntent(Intent intent){ };

public void onActivityResult(int requestCode, int resultCode, Intent data){ };

public void onConfigurationChanged(Configuration newConfig){ };
}
