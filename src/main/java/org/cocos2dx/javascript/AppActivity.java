/*
 * Game activity that hands itself to the SDKs once the engine is up. onCreate runs the Cocos2dx
 * setup first, then gives this activity to SimpleSDKBase, AppManager and CAdManager in turn.
 * Resume and pause reach AppManager after the engine's own handling.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.landabex.simplesdk.SimpleSDKBase;
import com.sysarix.game.AppManager;
import com.sysarix.game.cocos.CAdManager;
import com.sysarix.game.cocos.util.Config;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SimpleSDKBase.setMainContext(this);
        SimpleSDKBase.init(Config.isDebug);

        AppManager.getInstance().init(this);
        AppManager.getInstance().setActivity(this);
        AppManager.getInstance().start();

        // CAdManager must hold this context and activity before any ad adapter's init() runs,
        // since the banner adapter reads both from it.
        CAdManager.getInstance().setContext(this);
        CAdManager.getInstance().setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppManager.getInstance().onPause();
    }
}
