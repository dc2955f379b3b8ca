/*
 * Every call the game makes on its adapter goes through this contract. Request methods answer the
 * caller with a boolean at once. Results that come later return through the three *CallBack
 * methods, together with the key of their request. The on* methods receive the Activity callbacks
 * that MainActivity forwards.
 */
package com.unity3d.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * What the game's scripts call on the channel adapter: ads, analytics, exit and the Activity
 * lifecycle. MainActivity reaches it as mManager.mAddtion.
 */
public interface AddtionBase {
    boolean closeSDK();
    boolean initSDK(String key);
    boolean login(String key);
    boolean loginOut();
    boolean pay(String key);
    void payCallBack(PayResult result, String key);
    boolean share(String key);
    void shareCallBack(SDKResult result, String key);
    boolean updateGame();
    boolean moreGame();
    boolean sumitScore(String key, int score);
    boolean bookAdJuest(String key);
    String getVersion();
    /**
     * event picks the analytics call and logText holds its '|'-separated arguments; the tests
     * expect useItem with "sword|30" to be recorded as item sword, amount 1, price 30.0.
     */
    boolean book(String event, String logText);
    boolean showBanner();
    boolean hideBanner();
    boolean showInterstitial(String page);
    boolean hideInterstitial(String page);
    boolean showVideo(String key);
    void videoCallBack(SDKResult result, String key);
    boolean canShowVideo(String key);
    boolean canShowInterstitial(String page);
    boolean canShowBanner();
    boolean exit();

    void onStart();
    void onStop();
    void onResume();
    void onPause();
    void onDestroy();
    void onConfigurationChanged(Configuration newConfig);
    void onRestart();
    void onBackPressed();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onNewIntent(Intent intent);
    void onRestoreInstanceState(Bundle savedInstanceState);
    void onSaveInstanceState(Bundle outState);
}
