/*
 * Bridges the game's SDK calls, routed through an AddtionManager, to the SDKAgent ad library and
 * the UMGameAgent analytics library. initSDK must run first: it records the instance used by the
 * ad callbacks, registers the ad and GDPR listeners, and starts the ad SDK, which loads ads once
 * its setup ends. Rewarded video is tracked through shared state: showVideo stores the caller's
 * key and clears isWatchVideo, the ad listener sets the flag on a reward, and on close reports
 * success or cancel back to the manager through videoCallBack. Analytics events go through book,
 * and the lifecycle methods forward resume, pause and destroy to the ad SDK. Login, share, score
 * and several other calls only log and return fixed values.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import com.umeng.analytics.game.UMGameAgent;
import com.yifants.ads.model.AdBase;
import com.yifants.sdk.AdListener;
import com.yifants.sdk.ExitListener;
import com.yifants.sdk.GDPRListener;
import com.yifants.sdk.InitCallback;
import com.yifants.sdk.SDKAgent;

import java.util.HashMap;
import java.util.Map;

public class AddtionQxplay implements AddtionBase{

    /**
     * Static strings used only as log tags, or as prefixes of tags, throughout this class.
     */
    public static String AddtionQxplayBackKey = "AddtionQxplayBackKey"; //返回key值
    public static String AddtionQxplayStartKey = "AddtionQxplayStartKey";
    public static String AddtionQxplayVideoKey = "AddtionQxplayVideoKey";
    /**
     * Key of the rewarded video being shown, empty when none is pending; set by showVideo and
     * cleared after the close callback reports it.
     */
    public String mVideoKey = "";

    /**
     * Points at this instance once initSDK has run; the ad listener calls videoCallBack through
     * it.
     */
    public AddtionQxplay mAddtion = null;
    public AddtionManager mManager = null;

    /**
     * Whether the current video earned its reward. It starts true, but showVideo clears it and
     * only onRewarded sets it again, so a closed video counts as watched only if the reward
     * callback came first.
     */
    public boolean isWatchVideo = true;


    public AddtionQxplay(AddtionManager manager) {
        mManager = manager;
    }

    //应用退出时调用
    public boolean closeSDK()
    {
        Log.d(AddtionQxplayStartKey ,"closeSDK()");
        Log.d(AddtionQxplayBackKey + "closeSDK() result","true");
        return true;
    }

    //设置基础数据
    //回调值key
    public boolean initSDK(String key)
    {
        // Assigned before the listener is registered, so any ad callback finds it set.
        mAddtion = this;
        Log.d(AddtionQxplayStartKey  + "initSDK() key=" ,key);


        SDKAgent.setDebug(true);
        Log.d(AddtionQxplayVideoKey + "mAdListener" , "start");
        // Registered before SDKAgent.onCreate so that events from the ads loaded in onEnd are
        // caught.
        addAdListener();
        Log.d(AddtionQxplayVideoKey + "mAdListener" , "end");

        SDKAgent.setGDPRListener(new GDPRListener() {
            @Override
            public void agree() {
                //用户同意GDPR,
                Log.d(AddtionQxplayStartKey  ,"agree()");

            }
            @Override
            public void disagree() {
                //用户拒绝GDPR，
                Log.d(AddtionQxplayStartKey  ,"disagree()");

            }
        });

        final Activity activity = mManager.getMainActive();
        SDKAgent.onCreate(activity, new InitCallback() {
            @Override
            public void onStart() {
                Log.d(AddtionQxplayStartKey   + " SDKAgent.onCreate()","onStart()");
            }
            @Override
            public void onEnd() {
                Log.d(AddtionQxplayStartKey   + " SDKAgent.onCreate()","onEnd()");
                // Ads are loaded only after the SDK reports the end of its setup.
                SDKAgent.onLoadAds(activity);
            }
        });
        Log.d(AddtionQxplayBackKey  + "initSDK() key result","true");
        return true;
    }

    //登陆
    public boolean login(String key)
    {
        Log.d(AddtionQxplayStartKey + "login() key = " ,key);
        Log.d(AddtionQxplayBackKey + "login() sendResult", "true");
        return true;
    }
    //登出游戏
    public boolean loginOut()
    {
        Log.d(AddtionQxplayStartKey  ,"loginOut()");
        Log.d(AddtionQxplayBackKey + "loginOut() result = ", "true");
        return true;
    }
    //支付, 未接入, 始终返回false
    public boolean pay(String key)
    {
        Log.d(AddtionQxplayStartKey  ,"pay() key = " + key);
        Log.d(AddtionQxplayBackKey  ,"pay() result = false");
       return false;

    }
    //调用结果
    public void payCallBack(PayResult result, String key)
    {
        Log.d(AddtionQxplayStartKey  ,"payCallBack() PayResult = " + result + "key" + key);
        // Forwards unchanged to the manager, which delivers the result.
        mManager.payCallBack(result,key);
    }

    //分享
    public boolean share(String key)
    {
        Log.d(AddtionQxplayStartKey  ,"share() shareKey=" + key);
        Log.d(AddtionQxplayBackKey  ,"share() result = true");
        return true;
    }
    public void shareCallBack(SDKResult result, String key) {
        Log.d(AddtionQxplayBackKey  ,"shareCallBack() SDKResult=" + result + "shareKey" + key);
        mManager.shareCallBack(result,key);
    }
    //返回应用的游戏更新状态 false没有 true有
    public boolean updateGame()
    {
        Log.d(AddtionQxplayBackKey  ,"updateGame() result = false");
        return false;
    }
    //更多游戏
    public boolean moreGame()
    {
        Log.d(AddtionQxplayBackKey  ,"moreGame() result=false");
        return true;
    }
    //提交分数
    public boolean sumitScore(String key, int score)
    {

        Log.d(AddtionQxplayStartKey  ,"sumitScore() key = " + key + "score" + score);
        Log.d(AddtionQxplayBackKey  ,"sumitScore() result = true");
        return true;
    }
    //广告给与正确回应
    public boolean bookAdJuest(String key)
    {
        Log.d(AddtionQxplayBackKey  ,"bookAdJuest() start key = " + key);
        // Splits on "/" and accepts the key only with at least three parts; for "a/b/c" the last
        // part "c" is logged and true is returned, while "a/b" returns false. Trailing empty parts
        // are dropped by split, so "a/b/" also gives false.
        String[] parts = key.split("/");

        if(parts.length >= 3) {
            String  sendKey = parts[parts.length - 1];
            Log.d(AddtionQxplayBackKey  ,"SendKey = " + sendKey);
            Log.d(AddtionQxplayBackKey  ,"bookAdJust() end result = true");
            return true;
        }else {
            Log.d(AddtionQxplayBackKey  ,"bookAdJust() end result = false");
            return false;
        }
    }
    //sdk版本号
    public String getVersion()
    {
        return "1.0.0";
    }
    //打点 logText 为打点时须发送的值
    public boolean book(String event, String logText)
    {

        Log.d(AddtionQxplayBackKey  ,"book() result = false");
        // Dispatches on the event name; every branch returns true, even when logText has too few
        // parts to be sent.
        if(event.equals("startLevel")) {
            // 开启关卡追踪, 记录玩家打开主线关卡，code为关卡名称 code不能为null或者空字符串
            UMGameAgent.startLevel(logText);
            Log.d(AddtionQxplayBackKey  ,"book() UMGameAgent.startLevel" + logText);
        } else if(event.equals("failLevel")) {
            // 关卡失败追踪, 记录玩家主线关卡失败的情况，code为关卡名称 code不能为null或者空字符串
            UMGameAgent.failLevel(logText);
            Log.d(AddtionQxplayBackKey  ,"book() UMGameAgent.failLevel" + logText);
        } else if(event.equals("finishLevel")) {
            //通关追踪, 记录玩家通过某主线关卡，code为关卡名称 code不能为null或者空字符串
            UMGameAgent.finishLevel(logText);
            Log.d(AddtionQxplayBackKey  ,"book() UMGameAgent.finishLevel" + logText);
        } else if(event.equals("useItem")) {
            // logText is "item|price"; for "sword|30" this records one use of sword at price 30. A
            // non-numeric price makes parseInt throw NumberFormatException out of this method.
            String[] strArray = logText.split("\\|");
            if(strArray.length >= 2) {
                String item = strArray[0];
                int price = Integer.parseInt(strArray[1]);//道具消耗余额
                UMGameAgent.use(item, 1, price);
                Log.d(AddtionQxplayBackKey  , "Book() UMGameAgent.use" + logText);
            }
        } else if(event.equals("video")) {
            // logText is "eventId|key|value"; for "e|k|v" the event e is sent with the one-entry
            // map {k=v}. Parts past the third are ignored.
            String[] strArray = logText.split("\\|");
            if(strArray.length >= 3) {
                String event_id = strArray[0];
                String key = strArray[1];
                String values = strArray[2];
                Map<String, String> map = new HashMap<String, String>();
                map.put(key, values);
                UMGameAgent.onEvent(mManager.getMainActive(), event_id, map);
                Log.d(AddtionQxplayBackKey  , "Book() UMGameAgent.onEvent" + logText);
            }
        } else {
            Log.d(AddtionQxplayBackKey  ,"book() result = /" + event + "/" +  logText);
            // Here logText, not event, is sent as the event id; event only appears in the log.
            UMGameAgent.onEvent(mManager.getMainActive(), logText);
        }
        return true;
    }

    //显示横幅
    public boolean showBanner()
    {
        Log.d(AddtionQxplayStartKey  ,"showBanner()" );
        // The banner is always placed at the bottom of the main activity.
        SDKAgent.showBanner(mManager.getMainActive(), Gravity.BOTTOM);
        Log.d(AddtionQxplayBackKey  ,"showBanner() result=true");
        return true;
    }
    //隐藏横幅
    public boolean hideBanner()
    {
        Log.d(AddtionQxplayStartKey  ,"hideBanner()");
        SDKAgent.hideBanner(mManager.getMainActive());
        Log.d(AddtionQxplayBackKey  ,"hideBanner() result=true");
        return true;
    }
    //显示插屏page
    public boolean showInterstitial(String page)
    {
        Log.d(AddtionQxplayStartKey  ,"showInterstitial() page = " + page);
        SDKAgent.showInterstitial(page);
        Log.d(AddtionQxplayBackKey  ,"showInterstitial() result=true");
        return true;
    }
    //隐藏插屏page
    public boolean hideInterstitial(String page)
    {
        Log.d(AddtionQxplayStartKey  ,"hideInterstitial() page = " + page);
        // The page argument is not passed on; the interstitial is hidden for the main activity.
        SDKAgent.hideInterstitial(mManager.getMainActive());
        Log.d(AddtionQxplayBackKey  ,"hideInterstitial() result=true");
        return true;
    }
    //返回值 key
    public boolean showVideo(String key)
    {

        // Stores the key and clears the reward flag before showing, so the close callback reports
        // Cancel unless onRewarded fires in between.
        this.mVideoKey = key;
        isWatchVideo = false;
        Log.d(AddtionQxplayStartKey  ,"showVideo() key = " + mVideoKey);
        // Uses the fixed placement "main", the same one canShowVideo checks.
        SDKAgent.showVideo("main");
        Log.d(AddtionQxplayBackKey  ,"showVideo() result" + true);

        return true;
    }
    //视频播放结果 SDKResult 播放结果 key showVideo传出值
    public void videoCallBack(SDKResult result, String key) {
        Log.d(AddtionQxplayStartKey  ,"videoCallBack() SDKResult = " + result + "key" + key);
        mManager.videoCallBack(result,key);
        Log.d(AddtionQxplayBackKey  ,"videoCallBack()");

        // Clearing the key marks no video as pending; onAdClosed clears it again after calling
        // here.
        mVideoKey = "";

    }
    //返回值 key
    public boolean canShowVideo(String key)
    {
        Log.d(AddtionQxplayStartKey  ,"canShowVideo() key = " + key);
        // The key is only logged; availability is checked for the "main" placement.
        boolean result = SDKAgent.hasVideo("main");
        Log.d(AddtionQxplayBackKey  ,"canShowVideo() result" + result);
        return result;
    }
    //返回值 page
    public boolean canShowInterstitial(String page)
    {
        Log.d(AddtionQxplayStartKey  ,"canShowInterstitial() page = " + page);
        boolean result = SDKAgent.hasInterstitial(page);
        Log.d(AddtionQxplayStartKey  ,"canShowInterstitial() result = " + result);
        return result;
    }
    public boolean canShowBanner()
    {
        Log.d(AddtionQxplayBackKey  ,"canShowBanner() resulttrue");
        return true;
    }
    //显示退出确认页面
    public boolean exit()
    {
        final  Activity activity = mManager.getMainActive();
        // The dialog result arrives later through the listener, so true is returned before the
        // user has chosen.
        SDKAgent.showExit(activity, new ExitListener() {
            @Override
            public void onExit() {
                //退出游戏
                Log.d(AddtionQxplayStartKey  ,"exit() ->onExit()");
                // Only the confirm branch exits the app; onNo just logs.
                SDKAgent.exit(activity);
            }
            @Override
            public void onNo() {
                //取消退出
                Log.d(AddtionQxplayStartKey  ,"exit() ->onExit()");
            }
        });
        return true;
    }

    //生命周期
    public void onStart()
    {

    }
    public void onStop()
    {
        Log.d(AddtionQxplayBackKey  ,"onStop()" );
    }
    //生命周期代码
    public void onResume()
    {
        Log.d(AddtionQxplayBackKey  ,"onResume()");
        // Resume, pause and destroy are the only lifecycle events passed to the ad SDK; the other
        // lifecycle methods here only log.
        SDKAgent.onResume(mManager.getMainActive());
    }
    //生命周期代码
    public void onPause()
    {
        Log.d(AddtionQxplayBackKey  ,"onPause()");
        SDKAgent.onPause(mManager.getMainActive());
    }
    //生命周期代码
    public void onDestroy()
    {
        Log.d(AddtionQxplayBackKey  ,"onDestroy()");
        SDKAgent.onDestroy(mManager.getMainActive());
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        Log.d(AddtionQxplayBackKey  ,"onConfigurationChanged()");
    }
    public void onRestart()
    {
        Log.d(AddtionQxplayBackKey  ,"onRestart()");
    }
    public void onBackPressed()
    {
        Log.d(AddtionQxplayBackKey  ,"onBackPressed()");
    }
    //生命周期代码
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(AddtionQxplayBackKey  ,"onActivityResult()");
    }
    public void onNewIntent(Intent intent)
    {
        Log.d(AddtionQxplayBackKey  ,"onNewIntent()");
    }
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        Log.d(AddtionQxplayBackKey  ,"onRestoreInstanceState()");
    }
    public void onSaveInstanceState(Bundle outState)
    {
        Log.d(AddtionQxplayBackKey  ,"onSaveInstanceState()");
    }



    /**
     * Installs the single ad listener that drives the rewarded-video result; its callbacks read
     * and write mVideoKey and isWatchVideo, which showVideo also sets.
     */
    private void addAdListener() {

        SDKAgent.setAdListener(new AdListener() {

            //注册一次广告监听器，在广告加载、展示、关闭、激励时触发
            //当广告加载成功时回调，包括开屏、banner
            @Override
            public void onAdLoadSucceeded(AdBase adInfo) {
                Log.d(AddtionQxplayVideoKey + "onAdLoadSucceeded()" , mVideoKey);
            }


            //当广告展示成功时回调
            @Override
            public void onAdShow(AdBase adInfo) {
                super.onAdShow(adInfo);
                Log.d(AddtionQxplayVideoKey + "onAdShow() page" , mVideoKey);
                // Replaces null type, page, name and adId with empty strings; any exception, such
                // as one from a null adInfo, is caught and printed so the callback does not fail.
                try {
                    if (adInfo.type == null) {
                        adInfo.type = "";
                    }

                    if (adInfo.page == null) {
                        adInfo.page = "";
                    }

                    if (adInfo.name == null) {
                        adInfo.name = "";
                    }

                    if (adInfo.adId == null) {
                        adInfo.adId = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            //无广告回调
            @Override
            public void onAdNoFound(AdBase adInfo) {
                Log.d(AddtionQxplayVideoKey + "onAdNoFound() page" , mVideoKey);
                // With no ad found the pending video cannot be rewarded, so a later close reports
                // Cancel.
                isWatchVideo = false;
            }

            //当广告广告被关闭时回调，只有开屏广告、video广告才会有回调
            // 不管激励视频是否看完广告，接口都会回调
            @Override
            public void onAdClosed(AdBase adInfo) {
                super.onAdClosed(adInfo);
                Log.d(AddtionQxplayVideoKey + "onAdClosed() page" , mVideoKey);

                // An empty key means no showVideo call is waiting, so a close with no pending
                // video key ends here without any callback.
                if(mVideoKey.equals("")) {
                    Log.d(AddtionQxplayVideoKey + "onAdClosed() page" , "key 码不正确");
                }else {
                    // Reports Succeed when onRewarded came before the close, otherwise Cancel,
                    // since this close callback fires whether or not the video was watched to the
                    // end.
                    if(isWatchVideo) {
                        mAddtion.videoCallBack(SDKResult.Succeed, mVideoKey);
                    } else {
                        mAddtion.videoCallBack(SDKResult.Cancel, mVideoKey);
                    }
                }
                // Reset so that a later close without a new showVideo call reports nothing and the
                // next video starts unrewarded.
                mVideoKey = "";
                isWatchVideo = false;

            }

            //激励广告完成观看时会回调该接口
            @Override
            public void onRewarded(AdBase adInfo) {
                super.onRewarded(adInfo);
                Log.d(AddtionQxplayVideoKey + "onRewarded() page" , mVideoKey);

                // Marks the pending video as rewarded; onAdClosed reads this flag to choose
                // Succeed.
                isWatchVideo = true;

            }

            //当广告点击时回调
            @Override
            public void onAdClicked(AdBase adInfo) {
                super.onAdClicked(adInfo);
                Log.d(AddtionQxplayVideoKey + "onAdClicked() page" , mVideoKey);

            }

            //当广告出现加载或展示错误时回调
            @Override
            public void onAdError(AdBase adInfo, String error, Exception e) {
                Log.d(AddtionQxplayVideoKey + "onAdError() page" , mVideoKey);
            }

        });
    }

}
