package com.fenrerix.game;

import com.fenrerix.NativeInterface.IAP.IAPHelper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

/**
 * The game's native side of IAPHelper (see NativeGame).
 */
@Implements(IAPHelper.class)
public class ShadowIAPHelper {

    /**
     * Robolectric runs this body in place of IAPHelper's own, so it gives back
     * NativeGame.skuListJson ("[]" unless set) and the other methods here only record their calls.
     */
    @Implementation
    protected static String getSkuListAsJSONString() {
        NativeGame.record("getSkuListAsJSONString");
        return NativeGame.skuListJson;
    }

    @Implementation
    protected static void onIapSetupFinished() {
        NativeGame.record("onIapSetupFinished");
    }

    @Implementation
    protected static void onIapPurchaseUpdated(ArrayList<String> purchaseList) {
        NativeGame.record("onIapPurchaseUpdated", purchaseList);
    }

    @Implementation
    protected static void onPurchaseError(ArrayList<String> purchaseList) {
        NativeGame.record("onPurchaseError", purchaseList);
    }

    @Implementation
    protected static void onConsumeFinished(String token, boolean result) {
        NativeGame.record("onConsumeFinished", token, result);
    }

    @Implementation
    protected static void onUserCancelledPurchaseFlow(ArrayList<String> purchaseList) {
        NativeGame.record("onUserCancelledPurchaseFlow", purchaseList);
    }
}
