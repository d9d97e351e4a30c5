package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's product details.
 */
public class j_2 {
    private final String mSku;

    /**
     * Holds only the product id, while Play's details also carry the price, title and type read
     * from its JSON.
     */
    j_2(String sku) {
        mSku = sku;
    }

    /** The product id. */
    public String a() {
        return mSku;
    }
}
