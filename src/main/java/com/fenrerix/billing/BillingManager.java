package com.fenrerix.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.a;
import com.android.billingclient.api.c;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.i_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.k_2;
import com.android.billingclient.api.l;
import com.fenrerix.NativeInterface.IAP.IAPHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
public class BillingManager implements i_2 {

    // Debugging
    private static final String TAG = "BillingManager";

    /** A reference to BillingClient **/
    private a mBillingClient;

    /**
     * True if billing service is connected now.
     */
    private boolean mIsServiceConnected;

    /**
     * Stays -1 until the first successful setup, then 0. A later disconnect clears only
     * mIsServiceConnected, not this.
     */
    private int mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED;

    public static final int BILLING_MANAGER_NOT_INITIALIZED  = -1;

    private final BillingUpdatesListener mBillingUpdatesListener;

    private final Activity mActivity;

    private final List<h_2> mPurchases = new ArrayList<>();

    private List<j_2> mSkuDetailsList = new ArrayList<>();

    /**
     * Created lazily. Tokens are never removed, so each token is consumed at most once per
     * manager.
     */
    private Set<String> mTokensToBeConsumed;

    /* The application's public key from the Google Play developer console,
     * used to verify purchase signatures.
     */
    private static final String BASE_64_ENCODED_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuShStnkFNE2tqQR/8zwuxlE1LQUHIOVotSGWFMXBpANKkDIH4A4B9Cf18rVoFij4PImop0Qay7u+BQEMcDLYN+d2eJGJKSJrNkqaj//uckVYXwDqwiIHGnYSFdSS0FXfwOOoWM5v78SBrLAjDIPzrTlu4I5xscCk577o5Jf0zM6D3mfJCs9k0oVyvvXhkyup5xwds1+f9ZyTApuTbut6NqTPr9jcU/bYfVkxW+okgxENcPNLE86llS0rDAWBPMCTGfjUVL7rWNO0yEs7ImxWWgrHIIoIvD/1JTnuNpAQkJRVUOxZYG104OFvJclgu8PFFLyeMReB+Cgwn3EF5G5xHwIDAQAB";

    /**
     * Listener to the updates that happen when purchases list was updated or consumption of the
     * item was finished
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();
        void onConsumeFinished(String token, e_2 result);
        void onPurchasesUpdated(List<h_2> purchases);
        void onUserCancelledPurchaseFlow(List<h_2> purchaseList);
        void onPurchaseGotUnknowResultCode(List<h_2> purchaseList);
    }


    /**
     * Constructor of the Billing Manager.
     * @param activity Activity
     */
    public BillingManager(Activity activity, BillingUpdatesListener updatesListener) {
        Log.d(TAG, "Creating Billing client.");
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        // Create purchases updated listener so that can handle updates
        a.a_2 builder = a.a(mActivity);
        builder.a(this);
        builder.b();
        mBillingClient = builder.a();

        Log.d(TAG, "Starting setup.");
        
        startServiceConnection(new Runnable() {
            @Override
            public void run() {
                // The listener hears that setup finished before product details are loaded, so a
                // purchase requested right away can find no details and fail with code 6.
                mBillingUpdatesListener.onBillingClientSetupFinished();
                Log.d(TAG, "Setup successful. Querying inventory.");
                
                String json = IAPHelper.getSkuListAsJSONString();
                // An empty string skips the details query, which leaves mSkuDetailsList empty so
                // that every purchase by id fails.
                if (!json.isEmpty()) {
                	
                	ArrayList<String> productIds = new ArrayList<String>();

                	try {
						JSONArray array = new JSONArray(json);
						for (int i = 0; i < array.length(); i++) {
							productIds.add(array.getString(i));
		                }
					} catch (JSONException e) {
						e.printStackTrace();
					}

                    // Runs even after a parse error, with the ids read before it. For example, an
                    // array that fails at index 2 queries its first two ids.
                    querySkuDetailsAsync("inapp", productIds,
                            new l() {
                                @Override
                                public void onSkuDetailsResponse(e_2 result, List<j_2> skuDetailsList) {
                                    // Details are appended only on code 0. On any other code the
                                    // list stays as it was, and the query is not retried.
                                    if (result.b() == 0) {
                                        for(j_2 skuDetails : skuDetailsList){
                                            mSkuDetailsList.add(skuDetails);
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }

	public void startServiceConnection(final Runnable executeOnSuccess) {
		mBillingClient.a(new c() {
			@Override
			public void onBillingSetupFinished(e_2 billingResult) {
				Log.d(TAG, "Setup finished. Response code: " + billingResult.b() + " with debug message: " + billingResult.a());

				// Any other code leaves the service disconnected and drops executeOnSuccess, so
				// that request never runs.
				if (billingResult.b() == 0) {
					// The billing client is ready. You can query purchases here.
					mBillingClientResponseCode = 0;
					mIsServiceConnected = true;

					if (executeOnSuccess != null) {
						executeOnSuccess.run();
					}
				}
			}

			@Override
			public void onBillingServiceDisconnected() {
				// The connection is restarted on the next request through executeServiceRequest().
				mIsServiceConnected = false;
			}
		});
	}

	/**
     * Handle a result from querying of purchases and report an updated list to the listener
     */
    private void onQueryPurchasesFinished(h_2.a result) {

        // Also true after destroy. A failed in-app result code discards any subscription rows
        // already merged into it.
        if (mBillingClient == null || result.c() != 0) {
            Log.w(TAG, "Billing client was null or result code (" + result.c()
                    + ") was bad - quitting");
            return;
        }
        Log.d(TAG, "Query inventory was successful.");

        // Update the UI and purchases inventory with new list of purchases
        mPurchases.clear();
        
        // Clearing first means the report holds only this query's verified purchases. The
        // synthetic code 0 sends them through the same verification as live updates.
        e_2.a billingResultBuilder = e_2.c();
        billingResultBuilder.a(0);
        

        onPurchasesUpdated(billingResultBuilder.a(), result.b());
    }

    /**
     * Checks if subscriptions are supported for current client
     * <p>Note: This method does not automatically retry for RESULT_SERVICE_DISCONNECTED.
     * </p>
     */
    public boolean areSubscriptionsSupported() {
        final e_2 result = mBillingClient.a("subscriptions");
        if (result.b() == 0) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: " + result.b() + " with debug message: " + result.a());
            return true;
        }
        return false;
    }

    /**
     * Starts 'get purchases' request. The result will be received on {@link #onPurchasesUpdated}
     */
    public void queryPurchases() {
        Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                h_2.a purchasesResult = mBillingClient.b("inapp");
                Log.i(TAG, "Querying purchases elapsed time: " + (System.currentTimeMillis() - time) + "ms");
                // If there are subscriptions supported, we add subscription rows as well
                if (areSubscriptionsSupported()) {
                    h_2.a subscriptionResult = mBillingClient.b("subs");
                    Log.i(TAG, "Querying purchases and subscriptions elapsed time: " + (System.currentTimeMillis() - time)
                            + "ms");
                    Log.i(TAG,"Querying subscriptions result code: "
                            + subscriptionResult.c()
                            + " res: " + subscriptionResult.b().size());

                    if (subscriptionResult.c() == 0) {
                        // Subscriptions are merged into the in-app result's list, so the listener
                        // sees one combined list.
                        purchasesResult.b().addAll(
                                subscriptionResult.b());
                    } else {
                        Log.e(TAG, "Got an error response trying to query subscription purchases");
                    }
                } else if (purchasesResult.c() == 0) {
                    Log.i(TAG, "Skipped subscription purchases query since they are not supported");
                } else {
                    Log.w(TAG, "queryPurchases() got an error response code: "
                            + purchasesResult.c());
                }
                onQueryPurchasesFinished(purchasesResult);
            }
        };

        executeServiceRequest(queryToExecute);
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(e_2 billingResult, List<h_2> purchases) {
        int responseCode = billingResult.b();
        
        switch (responseCode) {
	    	case 0:
                // mPurchases is not cleared here, so each callback reports every verified purchase
                // since the last queryPurchases. For example, 2 queried and then 1 new gives the
                // listener 3.
                for (h_2 purchase : purchases) {
                    handlePurchase(purchase);
                }
                // Unverified purchases are left out: of three purchases with one bad signature,
                // the listener gets two.
                mBillingUpdatesListener.onPurchasesUpdated(mPurchases);
                break;
	    	case 1:
	            Log.i(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
	            // The cancel path passes the list on unverified.
	            mBillingUpdatesListener.onUserCancelledPurchaseFlow(purchases);
	            break;
            default:
                Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + responseCode);
                // Any code other than 0 and 1 lands here, including the 6 raised locally when no
                // details match.
                mBillingUpdatesListener.onPurchaseGotUnknowResultCode(purchases);
        }
    }

    /**
     * Start a purchase flow
     */
    public void initiatePurchaseFlow(final String productID) {
        // 상품 id에 맞는 SkuDetails를 찾는다. Find the appropriate SkuDetails by sku from the list of Skus that are queried previously
        j_2 skuDetails = null;
        // Linear search over the details loaded at setup, so only ids from getSkuListAsJSONString
        // can match.
        Iterator<j_2> iter = mSkuDetailsList.iterator();
        while (iter.hasNext()) {
            j_2 skuDetail = iter.next();
            if (skuDetail.a().equals(productID)) {
                skuDetails = skuDetail;
                break;
            }
        }

        if (skuDetails != null) {
            initiatePurchaseFlow(skuDetails);
        } else {
            // No SkuDetails for this product: report an error result to the listener.
            e_2.a billingResultBuilder = e_2.c();
            billingResultBuilder.a(6);
            // The list passed on is null, not empty, and the listener receives it as such.
            onPurchasesUpdated(billingResultBuilder.a(), null);
        }
    }


    /**
     * Start a purchase flow
     *
     * @param skuDetails The product with its params (SKU, productType) that have been retrived from
     *                   Google Play.
     */				 
    public void initiatePurchaseFlow(final j_2 skuDetails) {
        Runnable purchaseFlowRequest = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Launching in-app purchase flow. Replace old SKU? " + false);
                d_2.a purchaseParamsBuilder = d_2.j()
                        .a(skuDetails);
                d_2 purchaseParams = purchaseParamsBuilder.a();
                // Launched from the activity given at construction.
                mBillingClient.a(mActivity, purchaseParams);
            }
        };

        executeServiceRequest(purchaseFlowRequest);
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Returns the value Billing client response code or BILLING_MANAGER_NOT_INITIALIZED if the
     * clien connection response was not received yet.
     */
    public int getBillingClientResponseCode() {
        return mBillingClientResponseCode;
    }

    /**
     * Clean resources
     */
    public void destroy() {
        Log.d(TAG, "Destroying the manager.");
        // The client is set to null only when both checks pass. Afterwards
        // onQueryPurchasesFinished returns early.
        if (mBillingClient != null && mBillingClient.b()) {
            mBillingClient.a();
            mBillingClient = null;
        }
    }

    /**
     * Query purchase details from Google Play
     */
    public void querySkuDetailsAsync(final String itemType,
                                     final ArrayList<String> skuList, final l listener) {
        // Creating a runnable from the request to use it inside our connection retry policy below
        Runnable queryRequest = new Runnable() {
            @Override
            public void run() {
                // Query the purchase async
                k_2.a skuDetailsParamsBuilder = k_2.d();
                skuDetailsParamsBuilder.a(skuList).a(itemType);
                k_2 querySkuDetailsParams = skuDetailsParamsBuilder.a();
                mBillingClient.a(querySkuDetailsParams, new l() {
                    @Override
                    public void onSkuDetailsResponse(e_2 billingResult, List<j_2> skuDetailsList) {
                        listener.onSkuDetailsResponse(billingResult, skuDetailsList);
                    }
                });
            }
        };

        executeServiceRequest(queryRequest);
    }


    /**
     * Runs the request now if the billing service is connected, otherwise after connecting.
     */
    private void executeServiceRequest(Runnable runnable) {
        // When not connected, the request waits on a new connection attempt and runs only if that
        // setup returns 0. Otherwise it is dropped without any callback.
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time
            startServiceConnection(runnable);
        }
    }

    /**
     * Handles the purchase
     * <p>Note: Notice that for each purchase, we check if signature is valid on the client.
     * It's recommended to move this check into your backend.
     * See {@link Security#verifyPurchase(String, String, String)}
     * </p>
     * @param purchase Purchase to be handled
     */
    private void handlePurchase(h_2 purchase) {
        if (!verifyValidSignature(purchase.b(), purchase.f())) {
            Log.i(TAG, "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
            return;
        }
        Log.d(TAG, "Got a verified purchase: " + purchase);

        mPurchases.add(purchase);
    }

    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            // An IOException counts as an invalid signature, so that purchase is skipped.
            return Security.verifyPurchase(BASE_64_ENCODED_PUBLIC_KEY, signedData, signature);
        } catch (IOException e) {
            Log.e(TAG, "Got an exception trying to validate a purchase: " + e);
            return false;
        }
    }

    public void consumeAsync(final String purchaseToken) {
        // If we've already scheduled to consume this token - no action is needed
        if (mTokensToBeConsumed == null) {
            mTokensToBeConsumed = new HashSet<>();
        } else if (mTokensToBeConsumed.contains(purchaseToken)) {
            Log.i(TAG, "Token was already scheduled to be consumed - skipping...");
            return;
        }
        mTokensToBeConsumed.add(purchaseToken);

        // Generating Consume Response listener
        final g_2 onConsumeListener = new g_2() {
            @Override
            public void onConsumeResponse(e_2 billingResult, String purchaseToken) {
                // Reports the token the callback supplies, which shadows the method parameter.
                mBillingUpdatesListener.onConsumeFinished(purchaseToken, billingResult);
            }
        };

        // Creating a runnable from the request to use it inside our connection retry policy below
        Runnable consumeRequest = new Runnable() {
            @Override
            public void run() {
                // Consume the purchase async
                f_2.a consumeParams =
                        f_2.b()
                                .a(purchaseToken);

                mBillingClient.a(consumeParams.a(), onConsumeListener);
            }
        };

        executeServiceRequest(consumeRequest);
    }

}
