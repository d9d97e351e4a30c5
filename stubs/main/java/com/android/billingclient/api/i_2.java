package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Google Play Billing's purchases-updated listener.
 */
public interface i_2 {
    void onPurchasesUpdated(e_2 billingResult, List<h_2> purchases);
}
