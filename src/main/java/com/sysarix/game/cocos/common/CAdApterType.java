/*
 * Integer codes for ad networks, matching the int adApterType parameter of CAdListener.
 */
package com.sysarix.game.cocos.common;

public class CAdApterType {
    public static final int AdMob = 1; // AdMob 1
    public static final int ironSource = 2; // ironSource 2
    public static final int GDT = 3; // GDT 3
    public static final int bytedance = 4; // bytedance 4
}
