package com.facebook.share;

/**
 * Stand-in for the Facebook SDK's sharer, under the shortened names that the code calls.
 */
public interface c {
    /** The result of a share. */
    class a {
    }
}
