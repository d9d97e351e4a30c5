package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's value, under the shortened names that the code calls: one
 * parameter's value, kept as a string and read as each type.
 */
public class n {
    private final String mValue;

    n(String value) {
        mValue = value;
    }

    /** As a string. */
    public String e() {
        return mValue;
    }

    /** As a long. */
    public long c() {
        return Long.parseLong(mValue);
    }

    /** As a double. */
    public double a() {
        return Double.parseDouble(mValue);
    }

    /** As a boolean. */
    public boolean d() {
        // Only "true", in any case, reads as true here, and any other string reads as false;
        // Firebase also takes values such as "1" or "yes" and throws on ones it cannot read.
        return Boolean.parseBoolean(mValue);
    }

    /** As bytes. */
    public byte[] b() {
        return mValue.getBytes();
    }
}
