/*
 * Starts every native-interface helper in onCreate, after the Cocos2d-x base activity has set
 * itself up, handing each one this activity. Afterwards it routes activity results to the Facebook
 * and billing helpers, and start, resume, pause and destroy to the billing helper alone.
 */
package com.fenrerix.firoadventure.jungleboyadventure;

import android.content.Intent;
import android.os.Bundle;

import com.fenrerix.NativeInterface.Ads.Mopub.MopubAds;
import com.fenrerix.NativeInterface.Analytics.Firebase.FirebaseAnalyticsHelper;
import com.fenrerix.NativeInterface.Analytics.Firebase.FirebaseRemoteConfigHelper;
import com.fenrerix.NativeInterface.Device.DeviceHelper;
import com.fenrerix.NativeInterface.Facebook.FacebookHelper;
import com.fenrerix.NativeInterface.IAP.IAPHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity and the program's start: hands itself to each helper and forwards the
 * life-cycle calls and activity results that the helpers need.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base Cocos2d-x activity sets itself up before any helper is given this activity.
        super.onCreate(savedInstanceState);

        DeviceHelper.doOnCreate(this);
        FirebaseAnalyticsHelper.doOnCreate(this);
        FirebaseRemoteConfigHelper.doOnCreate(this);
        FacebookHelper.doOnCreate(this);
        // AppActivityTest expects the IAP setup callback to be the game's first native call during
        // start-up.
        IAPHelper.doOnCreate(this);
        // Runs last. The ad executors exist only after this line, so ads can't be used until
        // onCreate returns.
        MopubAds.doOnCreate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both helpers, whatever its request code.
        FacebookHelper.doOnActivityResult(requestCode, resultCode, data);
        IAPHelper.doOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        IAPHelper.doOnStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IAPHelper.doOnResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IAPHelper.doOnPause(this);
    }

    @Override
    protected void onDestroy() {
        // Billing is torn down before super.onDestroy, while the activity has not yet been
        // destroyed.
        IAPHelper.doOnDestroy(this);
        super.onDestroy();
    }
}
