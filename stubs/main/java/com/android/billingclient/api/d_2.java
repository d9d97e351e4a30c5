package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's purchase flow parameters.
 */
public class d_2 {

    /** The builder. */
    public static class a {
        /** Sets the product to buy. */
        public a a(j_2 skuDetails) {
            // The product is ignored: d_2 carries nothing, unlike Play's flow parameters, which
            // hold the details of the product to buy.
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }

    public static a j() {
        return new a();
    }
}
