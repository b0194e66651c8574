/*
 * Shared base for the ad adapters. Subclass constructors fix adPlaceType, subclasses implement
 * init, and show records the scene and position for subclasses to use.
 */
package com.sysarix.game.cocos.adApter.base;

import com.sysarix.game.cocos.listener.CAdListener;

public abstract class CAdApter {

    ////广告超时限制
    protected int errorTimeOut = 15;
    ////错误次数上限
    protected int errotTimeLimit = 30;
    ////错误次数
    protected int errorTime = 0;
    ////是否有准备好的广告
    protected boolean isHasAd = false;
    protected CAdListener listener;
    protected String postion;
    protected String scene;
    protected int adPlaceType;
    protected int adApterType;

    /**
     * Only the listener is kept; the scene and position arguments are dropped, and those fields
     * stay null until show runs.
     */
    public CAdApter(String scene, String postion, CAdListener listener) {
        this.listener = listener;
    }


    //初始化广告资源
    public abstract void init();


    /// 显示广告
    public void show(String scene, String postion) {
        this.scene = scene;
        this.postion = postion;
    }


    //是否有可播放广告
    public boolean hasAd() {
        return isHasAd;
    }

}
