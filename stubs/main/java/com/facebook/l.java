package com.facebook;

/**
 * Stand-in for the Facebook SDK's exception, under the shortened names that the code calls.
 */
public class l extends RuntimeException {
}
