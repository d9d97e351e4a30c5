package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's consume listener.
 */
public interface g_2 {
    void onConsumeResponse(e_2 billingResult, String purchaseToken);
}
