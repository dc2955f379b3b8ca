/*
 * Each callback sends two things to the object named by GameObjectName: the enum constant's name
 * and the key, joined by '|', so PayResult.Succeed for "gem" arrives as "Succeed|gem". The key is
 * not escaped, so a key containing '|' gives the receiver extra fields.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * Holds the channel adapter for the game and hands its results back to the game's scripts as
 * UnitySendMessage(GameObject, callback name, "result|key").
 */
public class AddtionManager {

    //接收回调的游戏对象
    public static String GameObjectName = "AddtionManager";

    private Activity mActivity;

    /**
     * This initializer runs before the constructor body, so mActivity is still null while the
     * adapter is constructed, and getMainActive() returns null until the constructor finishes.
     */
    public AddtionBase mAddtion = new AddtionQxplay(this);

    public AddtionManager(Activity activity) {
        mActivity = activity;
    }

    public Activity getMainActive() {
        return mActivity;
    }

    public void payCallBack(PayResult result, String key) {
        UnityPlayer.UnitySendMessage(GameObjectName, "payCallBack", result + "|" + key);
    }

    public void shareCallBack(SDKResult result, String key) {
        UnityPlayer.UnitySendMessage(GameObjectName, "shareCallBack", result + "|" + key);
    }

    public void videoCallBack(SDKResult result, String key) {
        UnityPlayer.UnitySendMessage(GameObjectName, "videoCallBack", result + "|" + key);
    }
}
