package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Stand-in for Google Play Billing's purchase: the signed JSON that Play sends, its signature, and
 * the fields read from that JSON.
 */
public class h_2 {
    private final String mOriginalJson;
    private final String mSignature;
    private final JSONObject mParsedJson;

    public h_2(String jsonPurchaseInfo, String signature) throws JSONException {
        mOriginalJson = jsonPurchaseInfo;
        mSignature = signature;
        mParsedJson = new JSONObject(jsonPurchaseInfo);
    }

    /** The order id. */
    public String a() {
        return mParsedJson.optString("orderId");
    }

    /** The signed JSON. */
    public String b() {
        return mOriginalJson;
    }

    /** The package name. */
    public String c() {
        return mParsedJson.optString("packageName");
    }

    /** The purchase time. */
    public long d() {
        return mParsedJson.optLong("purchaseTime");
    }

    /** The purchase token. */
    public String e() {
        // Reads only the purchaseToken key, while Play's purchase also accepts the token under a
        // token key.
        return mParsedJson.optString("purchaseToken");
    }

    /** The signature. */
    public String f() {
        return mSignature;
    }

    /** The product id. */
    public String g() {
        return mParsedJson.optString("productId");
    }

    /** The result of a purchases query. */
    public static class a {
        private final e_2 mBillingResult;
        private final List<h_2> mPurchaseList;

        public a(e_2 billingResult, List<h_2> purchaseList) {
            mBillingResult = billingResult;
            mPurchaseList = purchaseList;
        }

        /** The purchases. */
        public List<h_2> b() {
            return mPurchaseList;
        }

        /** The response code. */
        public int c() {
            return mBillingResult.b();
        }
    }
}
