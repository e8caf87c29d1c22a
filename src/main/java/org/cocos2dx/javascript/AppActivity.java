package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import alsavio.wrapper.PridelioWrapper;

/**
 * The game activity: the engine runs in Cocos2dxActivity, the SDK gets the lifecycle and the back key.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and the wrapper gets the activity only after it.
        super.onCreate(savedInstanceState);
        PridelioWrapper.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PridelioWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PridelioWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        // The wrapper is torn down before super.onDestroy, while the activity is still alive.
        PridelioWrapper.getInstance().onDestroy();
        super.onDestroy();
    }

    /**
     * The activity stays open: a playing video takes the key, otherwise the exit dialog decides.
     */
    @Override
    public void onBackPressed() {
        PridelioWrapper.getInstance().onBackPressed();
    }
}
