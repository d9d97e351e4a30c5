package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Play Billing's client, under the shortened names that the code calls. Play
 * is not here: this is an in-memory store that connects at once and owns nothing that was not
 * paid. It answers details for every product id asked; a purchase flow ends in the user's cancel;
 * consuming a token it does not own answers ITEM_NOT_OWNED (8). Only a test's own call to
 * ownPurchaseForTest or deliverPurchasesUpdatedForTest puts a purchase on it.
 */
public class a {

    private static a sLastClient;

    private final i_2 mPurchasesUpdatedListener;
    private final Map<String, List<h_2>> mOwned = new HashMap<>();
    private boolean mReady;

    private a(i_2 purchasesUpdatedListener) {
        mPurchasesUpdatedListener = purchasesUpdatedListener;
        sLastClient = this;
    }

    /** The builder. */
    public static class a_2 {
        private i_2 mListener;

        /** Sets the purchases-updated listener. */
        public a_2 a(i_2 listener) {
            mListener = listener;
            return this;
        }

        /** Enables pending purchases. */
        public a_2 b() {
            // Does nothing in this stub, and build never checks for it, while Play Billing's
            // builder throws on build if pending purchases were not enabled.
            return this;
        }

        /** Builds the client. */
        public a a() {
            return new a(mListener);
        }
    }

    /** A new builder. */
    public static a_2 a(Context context) {
        return new a_2();
    }

    /** Starts the connection. */
    public void a(c listener) {
        // The setup result comes back at once on the caller's thread, unlike Play, which answers
        // after binding its service; onBillingServiceDisconnected is never called here.
        mReady = true;
        listener.onBillingSetupFinished(result(0));
    }

    /** Whether the client is connected. */
    public boolean b() {
        return mReady;
    }

    /** Ends the connection. */
    public void a() {
        mReady = false;
    }

    /** Whether a feature is supported. */
    public e_2 a(String feature) {
        // Every feature answers OK here, whatever the string, while Play answers
        // FEATURE_NOT_SUPPORTED for features the device lacks.
        return result(0);
    }

    /** The purchases owned of a product type. */
    public h_2.a b(String skuType) {
        List<h_2> owned = mOwned.get(skuType);
        return new h_2.a(result(0), owned == null ? new ArrayList<h_2>() : new ArrayList<>(owned));
    }

    /** Launches the purchase flow: here the user cancels it. */
    public e_2 a(Activity activity, d_2 params) {
        e_2 cancelled = result(1);
        mPurchasesUpdatedListener.onPurchasesUpdated(cancelled, null);
        return cancelled;
    }

    /** Queries product details. */
    public void a(k_2 params, l listener) {
        List<j_2> details = new ArrayList<>();
        for (String sku : params.mSkus) {
            details.add(new j_2(sku));
        }
        listener.onSkuDetailsResponse(result(0), details);
    }

    /** Consumes a purchase by its token. */
    public void a(f_2 params, g_2 listener) {
        for (List<h_2> owned : mOwned.values()) {
            for (h_2 purchase : owned) {
                if (purchase.e().equals(params.mPurchaseToken)) {
                    owned.remove(purchase);
                    listener.onConsumeResponse(result(0), params.mPurchaseToken);
                    return;
                }
            }
        }
        listener.onConsumeResponse(result(8), params.mPurchaseToken);
    }

    /** For tests only: the last client built now owns this purchase of the given type. */
    public static void ownPurchaseForTest(String skuType, h_2 purchase) {
        sLastClient.mOwned.computeIfAbsent(skuType, type -> new ArrayList<>()).add(purchase);
    }

    /** For tests only: the last client built tells its listener that purchases were updated. */
    public static void deliverPurchasesUpdatedForTest(int responseCode, List<h_2> purchases) {
        sLastClient.mPurchasesUpdatedListener.onPurchasesUpdated(result(responseCode), purchases);
    }

    private static e_2 result(int responseCode) {
        return e_2.c().a(responseCode).a();
    }
}
