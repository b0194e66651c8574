/*
 * Rewarded adapter base; its constructor only sets adPlaceType to REWORD, the one type that
 * CAdManager.onAdRewarded acts on.
 */
package com.sysarix.game.cocos.adApter.base;

import com.sysarix.game.cocos.common.CAdPlaceType;
import com.sysarix.game.cocos.listener.CAdListener;

public abstract class CRewarderAdApter  extends CAdApter{

    public CRewarderAdApter(String scene, String postion,CAdListener listener){
        super(scene,postion,listener);
        adPlaceType=CAdPlaceType.REWORD;
    }

}
