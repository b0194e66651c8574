/*
 * Lazily creates one shared manager and returns it on every call; an app key passed after the
 * first call is ignored, because the instance already exists.
 */
package com.sysarix.game.cocos.adApter.ironSource;

public class CIronSourceManager {
    private static CIronSourceManager mInstace;

    public static CIronSourceManager getInstance(String appKey){
        if (mInstace == null) {
            mInstace = new CIronSourceManager(appKey);
        }
        return mInstace;
    }

    public CIronSourceManager (String appKey) {
    }

    private void initIronSource( String appKey,  String userId) {
    }
}
