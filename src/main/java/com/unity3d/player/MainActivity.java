/*
 * Every override except onBackPressed runs the Activity's own version first and then the adapter's
 * matching method, so the adapter handles each step after the activity has taken it. mManager is
 * set in onCreate, which Android runs before all the other callbacks here, so each forward finds
 * it set.
 */
package com.unity3d.player;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game's launcher activity: creates the manager and its adapter, and forwards the Activity
 * lifecycle to mManager.mAddtion.
 */
public class MainActivity extends UnityPlayerActivity {

    public AddtionManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so the activity is already initialised when it is handed
        // over; the manager's constructor also builds the adapter, so each activity instance gets
        // its own pair.
        mManager = new AddtionManager(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mManager.mAddtion.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mManager.mAddtion.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mManager.mAddtion.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mManager.mAddtion.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mManager.mAddtion.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for configuration changes the manifest declares as handled; for
        // any other change it recreates the activity, and the new onCreate builds a fresh manager
        // and adapter.
        mManager.mAddtion.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mManager.mAddtion.onRestart();
    }

    // Leaving the game is the game's exit() call, with its confirmation.
    @Override
    public void onBackPressed() {
        // There is no super call, so the platform's default Back handling never runs and the
        // adapter alone decides what Back does.
        mManager.mAddtion.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mManager.mAddtion.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mManager.mAddtion.onNewIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mManager.mAddtion.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // super runs first, so the adapter writes into the same Bundle after the activity has
        // stored its own state.
        mManager.mAddtion.onSaveInstanceState(outState);
    }
}
