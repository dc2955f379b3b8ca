// Stand-in for the ad SDK (the real SDK is not served by any registry). It serves no real ads:
// onLoadAds "loads" one banner, interstitial and video; a shown ad is used up, and a shown video
// is watched to the end.
package com.yifants.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.yifants.ads.model.AdBase;

import java.util.HashSet;
import java.util.Set;

public class SDKAgent {
    private static final String TAG = "SDKAgent";

    public static AdListener adListener;
    private static final Set<String> loaded = new HashSet<String>();

    public static void setDebug(boolean debug) {
        Log.d(TAG, "setDebug " + debug);
    }

    public static void setAdListener(AdListener listener) {
        Log.d(TAG, "setAdListener");
        adListener = listener;
    }

    public static void setGDPRListener(GDPRListener listener) {
        Log.d(TAG, "setGDPRListener");
    }

    public static void onCreate(Activity activity, InitCallback callback) {
        Log.d(TAG, "onCreate");
        callback.onStart();
        callback.onEnd();
    }

    public static void onLoadAds(Activity activity) {
        Log.d(TAG, "onLoadAds");
        for (String type : new String[] {"banner", "interstitial", "video"}) {
            loaded.add(type);
            adListener.onAdLoadSucceeded(new AdBase(type, "default"));
        }
    }

    public static boolean hasVideo(String page) {
        return loaded.contains("video");
    }

    public static boolean hasInterstitial(String page) {
        return loaded.contains("interstitial");
    }

    public static void showVideo(String page) {
        Log.d(TAG, "showVideo " + page);
        AdBase ad = new AdBase("video", page);
        if (!loaded.remove("video")) {
            adListener.onAdNoFound(ad);
            return;
        }
        adListener.onAdShow(ad);
        adListener.onRewarded(ad);
        adListener.onAdClosed(ad);
    }

    public static void showInterstitial(String page) {
        Log.d(TAG, "showInterstitial " + page);
        AdBase ad = new AdBase("interstitial", page);
        if (loaded.remove("interstitial")) {
            adListener.onAdShow(ad);
        } else {
            adListener.onAdNoFound(ad);
        }
    }

    public static void hideInterstitial(Activity activity) {
        Log.d(TAG, "hideInterstitial");
    }

    public static void showBanner(Activity activity, int gravity) {
        Log.d(TAG, "showBanner gravity " + gravity);
    }

    public static void hideBanner(Activity activity) {
        Log.d(TAG, "hideBanner");
    }

    public static void showExit(Activity activity, final ExitListener listener) {
        Log.d(TAG, "showExit");
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onNo();
                    }
                })
                .show();
    }

    public static void exit(Activity activity) {
        Log.d(TAG, "exit");
        activity.finish();
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    // The loaded ads go with the activity that loaded them.
    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
        loaded.clear();
    }
}
