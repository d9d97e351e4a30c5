package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's connection listener.
 */
public interface c {
    void onBillingSetupFinished(e_2 billingResult);
    void onBillingServiceDisconnected();
}
