package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing's result: a response code and a debug message.
 */
public class e_2 {
    private final int mResponseCode;

    private e_2(int responseCode) {
        mResponseCode = responseCode;
    }

    /** The response code. */
    public int b() {
        return mResponseCode;
    }

    /** The debug message. */
    public String a() {
        // Always empty in this stub, while Play's result may carry a message that describes the
        // error.
        return "";
    }

    /** The builder. */
    public static class a {
        private int mResponseCode;

        public a a(int responseCode) {
            mResponseCode = responseCode;
            return this;
        }

        public e_2 a() {
            return new e_2(mResponseCode);
        }
    }

    public static a c() {
        return new a();
    }
}
