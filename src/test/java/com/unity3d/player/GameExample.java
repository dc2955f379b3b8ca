/*
 * Plays one session in game order with no assertions: init, a video only when canShowVideo reports
 * one ready, a level-start event, then exit. exit's confirmation dialog is left unanswered, so the
 * activity never finishes.
 */
package com.unity3d.player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The game scripts' part, as the Unity game would play it: launches MainActivity and calls the
 * adapter through activity.mManager.mAddtion, printing the log. The README's start command runs
 * it; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Prints every Log call, including the SDK, analytics and game messages, to standard
        // output.
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddtionBase addtion = activity.mManager.mAddtion;
        addtion.initSDK("start");
        if (addtion.canShowVideo("coins")) {
            addtion.showVideo("coins");
        }
        addtion.book("startLevel", "level1");
        addtion.exit();
    }
}
