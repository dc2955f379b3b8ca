/*
 * Drives the adapter through a launched MainActivity and checks its effects by reading log
 * messages. SDKAgent and UMGameAgent log each call they receive, and UnityPlayer logs each message
 * sent to the game. start() builds and resumes a fresh activity for every test. finish() destroys
 * it, which lifecycleReachesSdk expects to reach SDKAgent.onDestroy; that empties the static set
 * of loaded ads, so each test sees only the ads its own initSDK loaded.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.yifants.ads.model.AdBase;
import com.yifants.sdk.SDKAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddtionQxplayTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AddtionBase addtion;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        addtion = activity.mManager.mAddtion;
    }

    @After
    public void finish() {
        // lifecycleReachesSdk destroys the activity itself; this guard keeps teardown from driving
        // it through pause, stop and destroy a second time.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> sentToGame() {
        return log("UnityPlayer");
    }

    @Test
    public void startJoinsActivityManagerAndAdapter() {
        assertSame(activity, activity.mManager.getMainActive());
        assertTrue(addtion instanceof AddtionQxplay);
    }

    @Test
    public void initRegistersListenersThenLoadsAds() {
        assertFalse(addtion.canShowVideo("k"));
        assertTrue(addtion.initSDK("k"));
        // Index 0 is the "onResume" that setup() already logged. onLoadAds reports each loaded ad
        // through the static adListener at once, so setAdListener has to come first for those
        // reports to reach this adapter.
        assertEquals(Arrays.asList("setDebug true", "setAdListener", "setGDPRListener", "onCreate", "onLoadAds"),
                log("SDKAgent").subList(1, 6));
        assertTrue(addtion.canShowVideo("k"));
    }

    @Test
    public void videoResultReachesGameWithItsKey() {
        addtion.initSDK("init");
        assertTrue(addtion.showVideo("k1"));
        assertTrue(log("SDKAgent").contains("showVideo main"));
        // SDKAgent plays the show, reward and close before showVideo returns, so Succeed|k1 has
        // already been sent by then.
        assertEquals(Arrays.asList("AddtionManager.videoCallBack(Succeed|k1)"), sentToGame());

        // The one loaded video is used up: no fill, and the close that follows is a Cancel.
        addtion.showVideo("k2");
        SDKAgent.adListener.onAdClosed(new AdBase("video", "main"));
        // A close with no pending key (a splash ad) sends nothing.
        SDKAgent.adListener.onAdClosed(new AdBase("splash", "main"));
        assertEquals(Arrays.asList("AddtionManager.videoCallBack(Succeed|k1)",
                "AddtionManager.videoCallBack(Cancel|k2)"), sentToGame());
    }

    @Test
    public void adShowFillsNullFieldsWithEmptyStrings() {
        addtion.initSDK("init");
        // page is passed as null, and AdBase's constructor never sets name or adId, so all three
        // are null before onAdShow.
        AdBase ad = new AdBase("video", null);
        SDKAgent.adListener.onAdShow(ad);
        assertEquals("video", ad.type);
        assertEquals("", ad.page);
        assertEquals("", ad.name);
        assertEquals("", ad.adId);
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        assertFalse(addtion.canShowInterstitial("pause"));
        addtion.initSDK("init");
        assertTrue(addtion.canShowInterstitial("pause"));
        assertTrue(addtion.showInterstitial("pause"));
        // initSDK's load only reports load successes, so the single entry under this tag comes
        // from the interstitial's show.
        assertEquals(1, log("AddtionQxplayVideoKeyonAdShow() page").size());
        // SDKAgent removes the interstitial when showing it, and nothing reloads it.
        assertFalse(addtion.canShowInterstitial("pause"));
        assertTrue(addtion.hideInterstitial("pause"));
        assertTrue(log("SDKAgent").containsAll(Arrays.asList("showInterstitial pause", "hideInterstitial")));
    }

    @Test
    public void bannerShowsAtBottomAndHides() {
        assertTrue(addtion.canShowBanner());
        assertTrue(addtion.showBanner());
        assertTrue(addtion.hideBanner());
        assertTrue(log("SDKAgent").containsAll(Arrays.asList("showBanner gravity 80", "hideBanner")));
    }

    @Test
    public void bookSendsEachEventToAnalytics() {
        assertTrue(addtion.book("startLevel", "1-1"));
        addtion.book("failLevel", "1-2");
        addtion.book("finishLevel", "1-3");
        addtion.book("useItem", "sword|30");
        addtion.book("video", "reward|level|3");
        addtion.book("video", "reward|level");
        addtion.book("clicked", "shop");
        // Traced: useItem gives amount 1 and the parsed price. video with three parts sends the
        // first as the event and the next two as one map entry, while "reward|level" sends
        // nothing. clicked sends logText as the event id.
        assertEquals(Arrays.asList("startLevel 1-1", "failLevel 1-2", "finishLevel 1-3", "use sword 1 30.0",
                "onEvent reward {level=3}", "onEvent shop"), log("UMGameAgent"));
        // book does not catch the price parse failure, so it reaches the caller.
        assertThrows(NumberFormatException.class, () -> addtion.book("useItem", "sword|free"));
    }

    @Test
    public void bookAdJuestNeedsThreeParts() {
        assertTrue(addtion.bookAdJuest("a/b/c"));
        assertFalse(addtion.bookAdJuest("a/b"));
        // A trailing '/' with nothing after it does not count as a third part.
        assertFalse(addtion.bookAdJuest("a/b/"));
    }

    @Test
    public void exitFinishesOnlyWhenConfirmed() {
        assertTrue(addtion.exit());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // AlertDialog delivers a button click through a message on the main looper, so idling runs
        // the listener before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        addtion.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesSdk() {
        controller.pause().stop().destroy();
        // The list is exactly these three: without initSDK nothing else reaches SDKAgent, and
        // onStart and onStop are expected to log only under the adapter's own tag.
        assertEquals(Arrays.asList("onResume", "onPause", "onDestroy"), log("SDKAgent"));
        assertTrue(log("AddtionQxplayBackKey").containsAll(Arrays.asList("onStop()", "onDestroy()")));
    }

    @Test
    public void payAndShareCallBacksReachGame() {
        // pay is expected to return false, yet payCallBack still delivers its result, since the
        // two calls are independent.
        assertFalse(addtion.pay("gem"));
        assertTrue(addtion.share("friend"));
        addtion.payCallBack(PayResult.Succeed, "gem");
        addtion.shareCallBack(SDKResult.Cancel, "friend");
        assertEquals(Arrays.asList("AddtionManager.payCallBack(Succeed|gem)",
                "AddtionManager.shareCallBack(Cancel|friend)"), sentToGame());
    }

    @Test
    public void channelAnswers() {
        assertTrue(addtion.login("user") && addtion.loginOut() && addtion.sumitScore("best", 10));
        assertTrue(addtion.closeSDK() && addtion.moreGame());
        assertFalse(addtion.updateGame());
        assertEquals("1.0.0", addtion.getVersion());
    }
}
