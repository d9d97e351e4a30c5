package com.facebook;

/**
 * Stand-in for the Facebook SDK's callback, under the shortened names that the code calls.
 */
public interface h_2<RESULT> {
    void onSuccess(RESULT result);
    void onCancel();
    void onError(l error);
}
