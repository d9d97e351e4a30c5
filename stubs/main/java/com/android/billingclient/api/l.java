package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing's product details listener.
 */
public interface l {
    void onSkuDetailsResponse(e_2 billingResult, List<j_2> skuDetailsList);
}
