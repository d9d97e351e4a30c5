package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play Billing's product details query parameters.
 */
public class k_2 {
    final List<String> mSkus;

    private k_2(List<String> skus) {
        mSkus = skus;
    }

    /** The builder. */
    public static class a {
        private List<String> mSkus = new ArrayList<>();

        /** Sets the product ids. */
        public a a(List<String> skus) {
            mSkus = new ArrayList<>(skus);
            return this;
        }

        /** Sets the product type. */
        public a a(String type) {
            // The type is dropped here, so a query answers for ids of any type, unlike Play, which
            // queries one type at a time.
            return this;
        }

        public k_2 a() {
            return new k_2(mSkus);
        }
    }

    public static a d() {
        return new a();
    }
}
