package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings, under the shortened names that the code calls.
 */
public class m {

    /** The builder. */
    public static class b {
        /** Sets the minimum fetch interval, in seconds. */
        public b a(long seconds) {
            return this;
        }

        public m a() {
            return new m();
        }
    }
}
