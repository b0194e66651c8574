/*
 * Static entry points that forward calls from the game's script side to CAdManager and AppManager.
 * Most of them post their work to the Android UI thread through CAdManager's mActivity and then
 * return at once. jsSetUUID, vibrateShort, vibrateLong, start, showLeaderboard and setScore run on
 * the calling thread instead. For ads, call jsSetUUID before js2JSysarixAdInit, and call
 * js2JSysarixAdInit before any show call or js2JSysarixAdStart.
 */
package com.sysarix.game.cocos;

import com.sysarix.game.AppManager;
import com.sysarix.game.cocos.util.LogUtils;

public class JS2J {


    /**
     * Every forwarder that uses runOnUiThread needs CAdManager's mActivity to be set already.
     * Otherwise the null dereference throws on the calling thread.
     */
    public static void js2SysarixAdEvent(String adEvent, String param1, String param2) {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The three strings go in unchanged order to the three-string overload of
                // adLogSent.
                AppManager.getInstance().adLogSent(adEvent, param1, param2);
            }
        });
    }

    public static void js2SysarixEvent(String event) {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().logSent(event);
            }
        });
    }

    public static void js2SysarixGameStartLevel(String level) {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().gameLevelStart(level);
            }
        });
    }

    public static void js2SysarixGameFailLevel(String level) {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Failing and finishing a level both end it through gameLevelEnd; the second
                // argument is 0 here and 1 in js2SysarixGameFinishLevel.
                AppManager.getInstance().gameLevelEnd(level, 0);
            }
        });
    }

    public static void js2SysarixGameFinishLevel(String level) {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().gameLevelEnd(level, 1);
            }
        });
    }

    //// 游戏开始调用广告
    public static void js2JSysarixAdStart() {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // startGame reads remote config and calls back into the script, which also needs
                // mActivity to be an AppActivity.
                CAdManager.getInstance().startGame();
            }
        });
    }

    //// 初始化广告
    public static void js2JSysarixAdInit() {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // initGame reads mUserId when this runnable runs, so jsSetUUID must have been
                // called before this posting.
                CAdManager.getInstance().initGame();
            }
        });
    }


    public static void js2JSysarixBannerAdShow(String scene, String postion) {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CAdManager.getInstance().showBanner(scene, postion);
            }
        });
    }

    public static void js2JSysarixBannerAdHide(String scene, String postion) {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CAdManager.getInstance().hidBanner(scene, postion);
            }
        });
    }


    //// 显示激励视频

    public static void js2JSysarixRewardedVideoAdShow(String scene, String postion) {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CAdManager.getInstance().showRewardedVideo(scene, postion);
            }
        });
    }

    public static void js2JSysarixInterstitialAdShow(String scene, String postion) {
        LogUtils.d("js2JCashockInterstitialAdShow");
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CAdManager.getInstance().showInterstitial(scene, postion);
            }
        });
    }

    public static void js2JavaSendTDShowClickEvent(String sence, String id, String order) {
    }

    public static void jsSetUUID(String uid) {
        // Writes the field directly, with no thread hop; it only has an effect if it happens
        // before initGame runs.
        CAdManager.getInstance().mUserId = uid;
    }

    public static void vibrateShort() {
        // Runs on the calling thread, with no runOnUiThread wrapper, unlike most forwarders here.
        AppManager.getInstance().vibrateShort();
    }

    public static void vibrateLong() {
        AppManager.getInstance().vibrateLong();
    }

    public static void start() {
        // Starts sign-in directly on the calling thread.
        AppManager.getInstance().startSignInIntent();
    }

    public static void shareApp() {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().shareApp();
            }
        });
    }

    public static void navigateToMarket() {
        CAdManager.getInstance().mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().navigateToMarket();
            }
        });
    }


    public static void showLeaderboard(int levelid) {
        AppManager.getInstance().showLeaderboard(levelid);
    }

    public static void setScore(int score, int levelid) {
        // The arguments are swapped: AppManager.setScore receives levelid first, then score.
        AppManager.getInstance().setScore(levelid, score);
    }
}
