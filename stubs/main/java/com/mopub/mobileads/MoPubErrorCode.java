package com.mopub.mobileads;

/**
 * Stand-in for the MoPub SDK's error codes: the one reason an ad request can fail.
 */
public enum MoPubErrorCode {
    NO_FILL(3, "No ads found.");

    private final int mIntCode;
    private final String mMessage;

    MoPubErrorCode(int intCode, String message) {
        mIntCode = intCode;
        mMessage = message;
    }

    public int getIntCode() {
        return mIntCode;
    }

    @Override
    public String toString() {
        return mMessage;
    }
}
