/*
 * Banner adapter base: the constructor sets adPlaceType to BANNER and adds an abstract close,
 * which CAdManager.hidBanner calls. isShowUp starts false, and nothing here changes it.
 */
package com.sysarix.game.cocos.adApter.base;

import com.sysarix.game.cocos.common.CAdPlaceType;
import com.sysarix.game.cocos.listener.CAdListener;

public abstract class CBannerAdApter extends CAdApter {
    protected boolean isShowUp = false;

    public CBannerAdApter(String scene, String postion, CAdListener listener) {
        super(scene, postion, listener);
        adPlaceType = CAdPlaceType.BANNER;
    }

    public abstract void close(String scene, String postion);

}
