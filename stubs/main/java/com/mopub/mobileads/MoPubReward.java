package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK's reward: what a completed rewarded video grants.
 */
public class MoPubReward {
    private final String mLabel;
    private final int mAmount;

    public MoPubReward(String label, int amount) {
        mLabel = label;
        mAmount = amount;
    }

    public String getLabel() {
        return mLabel;
    }

    public int getAmount() {
        return mAmount;
    }
}
