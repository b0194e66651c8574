/*
 * Integer codes for ad formats, matching CAdListener's adPlaceType parameter.
 */
package com.sysarix.game.cocos.common;

public class CAdPlaceType {
    public static final int BANNER = 1; // BANNER 1
    public static final int INSERT = 2; // INSERT 2
    public static final int REWORD = 3; // REWORD 3
}
