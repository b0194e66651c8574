/*
 * Interstitial adapter base; after the shared constructor stores the listener, this constructor
 * only sets adPlaceType to INSERT.
 */
package com.sysarix.game.cocos.adApter.base;

import com.sysarix.game.cocos.common.CAdPlaceType;
import com.sysarix.game.cocos.listener.CAdListener;

public abstract class CInterstitialAdApter extends CAdApter {

    public CInterstitialAdApter(String scene, String postion, CAdListener listener) {
        super(scene, postion, listener);
        adPlaceType = CAdPlaceType.INSERT;
    }
}
