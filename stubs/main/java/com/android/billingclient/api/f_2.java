package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's consume parameters.
 */
public class f_2 {
    final String mPurchaseToken;

    private f_2(String purchaseToken) {
        mPurchaseToken = purchaseToken;
    }

    /** The builder. */
    public static class a {
        private String mPurchaseToken;

        /** Sets the token of the purchase to consume. */
        public a a(String purchaseToken) {
            mPurchaseToken = purchaseToken;
            return this;
        }

        public f_2 a() {
            return new f_2(mPurchaseToken);
        }
    }

    public static a b() {
        return new a();
    }
}
