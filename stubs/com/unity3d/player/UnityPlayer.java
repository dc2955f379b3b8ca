// Stand-in for the Unity engine's player (the engine is not rebuilt): a message to the game is logged.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Unity itself calls that method on that GameObject; here nothing is called.
        Log.d("UnityPlayer", gameObject + "." + method + "(" + message + ")");
    }
}
