/*
 * Bridges native code and BillingManager for in-app purchases. doOnCreate must run first: it
 * stores the activity and creates the manager with billingUpdatesListener. After that,
 * purchaseItem and consumeAsync forward requests on the UI thread once the manager's response code
 * rises above BILLING_MANAGER_NOT_INITIALIZED. Listener callbacks turn purchase lists into JSON
 * strings through purchasesToArrayList and report them to the native methods. doOnDestroy releases
 * the manager, and the other lifecycle methods only log.
 */
package com.fenrerix.NativeInterface.IAP;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.e_2;
import com.android.billingclient.api.h_2;
import com.fenrerix.billing.BillingManager;

import f.c.a.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPHelper {

	private static Activity mActivity;

	private static final String PRODUCTID="productId";		// 상품 아이디 product id
	private static final String ORDERID="orderId";			// 주문아이디
	private static final String PACKAGENAME="packageName";	// 패키지 명
	private static final String PRICE="price";				// 가격
	private static final String TYPE="type";				// 인앱상품 타입 in-app product type
	private static final String TOKEN="token";
	private static final String PURCHASETIME = "purchaseTime";
	private static final String PURCHASETOKEN = "purchaseToken";


	/**
	 * BillingManager's setup parses the returned string as a JSON array of product ids and calls
	 * isEmpty on it, so it must not be null; an empty string skips the SKU query.
	 */
	native public static String getSkuListAsJSONString();

	native public static void onIapSetupFinished();

	native public static void onIapPurchaseUpdated(ArrayList<String> purchaseList);

	native public static void onPurchaseError(ArrayList<String> purchaseList);

	native public static void onConsumeFinished(String token, boolean result);

	native public static void onUserCancelledPurchaseFlow(ArrayList<String> purchaseList);

	// consume은 사용자 아이템을 사용/소비/구독 취소시 처리
	public static void consumeAsync(final String purchaseToken) {
		if (mActivity != null && billingManager != null) {
			int clientResultCode = billingManager.getBillingClientResponseCode();
			// The code stays -1 until BillingManager's setup succeeds and sets it to 0, so calls
			// made before then are dropped rather than queued.
			if (clientResultCode > BillingManager.BILLING_MANAGER_NOT_INITIALIZED) {
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
	    				a.a("IAPHelper", "########## consumeAsync  ############");

						billingManager.consumeAsync(purchaseToken);
					}
				});
			}
		}
	}

	public static void doOnActivityResult(int requestCode, int result, Intent data) {
	}

	public static void doOnCreate(Activity activity) {
        a.a("IAPHelper", "########## doOnCreate() ############");

		mActivity = activity;
		billingManager = new BillingManager(mActivity, billingUpdatesListener);

	}

    public static void doOnDestroy(Activity activity) {
        a.a("IAPHelper", "##########  doOnDestroy() ############");
       
        if (billingManager != null) {
            billingManager.destroy();
        }
     
    }

    public static void doOnPause(Activity activity) {
        a.a("IAPHelper", "########## doOnPause() ############");

    }

    public static void doOnResume(Activity activity) {
        a.a("IAPHelper", "########## IAPHelper doOnResume() ############");

    }

 	public static void doOnStart(Activity activity) {
 		a.a("IAPHelper", "########## doOnStart() ############");

	}


	/**
	 * A null input returns null, and the callers pass that null on to native code. Each purchase
	 * becomes one JSON string with orderId, packageName, productId, purchaseTime and
	 * purchaseToken, so two purchases give a list of two strings.
	 */
	public static ArrayList<String> purchasesToArrayList(List<h_2> purchaseList) {
		ArrayList<String> purchases = null;
		if (purchaseList != null) {
			purchases = new ArrayList<String>();
			for (h_2 purchase : purchaseList) {
				JSONObject jsonPurchase = new JSONObject();
				try {
					jsonPurchase.put(ORDERID, purchase.a());
					jsonPurchase.put(PACKAGENAME, purchase.c());
					jsonPurchase.put(PRODUCTID, purchase.g());
					jsonPurchase.put(PURCHASETIME, purchase.d());
					jsonPurchase.put(PURCHASETOKEN, purchase.e());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				purchases.add(jsonPurchase.toString());
			}
		}
		return purchases;
	}

	/**
	 * BillingManager looks the id up among SKU details loaded after setup. For an unknown id it
	 * reports code 6 with a null list, which reaches the default case, then
	 * onPurchaseGotUnknowResultCode, and finally onPurchaseError(null).
	 */
	public static void purchaseItem(final String productID) {
		if (mActivity != null && billingManager != null) {
			int clientResultCode = billingManager.getBillingClientResponseCode();
			if (clientResultCode > BillingManager.BILLING_MANAGER_NOT_INITIALIZED) {
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
	    				a.a("IAPHelper", "########## purchaseItem ############");
						billingManager.initiatePurchaseFlow(productID);
					}
				});
			}
		}
	}

	/**
	 * In the code-0 case BillingManager passes only purchases whose signatures verified; the
	 * cancel and unknown-code paths pass the raw list through.
	 */
	private static BillingManager.BillingUpdatesListener billingUpdatesListener = new BillingManager.BillingUpdatesListener() {
		@Override
		public void onBillingClientSetupFinished() {
			IAPHelper.onIapSetupFinished();
		}

		@Override
		public void onConsumeFinished(String token, e_2 result) {
			boolean rtn = false;
			// Only code 0 counts as success; every other code makes the native side receive false.
			if(result.b() == 0) {
				rtn = true;
			}
			a.a("BillingUpdatesListener", "onConsumeFinished. Purchase token: " + token + ", result: " + rtn);
			IAPHelper.onConsumeFinished(token, rtn);
		}

		@Override
		public void onPurchasesUpdated(List<h_2> purchaseList) {
			ArrayList<String> purchases = purchasesToArrayList(purchaseList);
			// Checking the converted list also protects the size call, because a null input yields
			// a null result.
			if(purchases != null) {
				a.a("BillingUpdatesListener", "onPurchasesUpdated. purchaseList: " + purchaseList.size());
			}
			IAPHelper.onIapPurchaseUpdated(purchases);
		}

		public void onUserCancelledPurchaseFlow(List<h_2> purchaseList) {
			ArrayList<String> purchases = purchasesToArrayList(purchaseList);
			if(purchases != null) {
				a.a("BillingUpdatesListener", "onUserCancelledPurchaseFlow. purchaseList: " + purchaseList.size());
			}
			IAPHelper.onUserCancelledPurchaseFlow(purchases);
		}

		@Override
		public void onPurchaseGotUnknowResultCode(List<h_2> purchaseList) {
			ArrayList<String> purchases = purchasesToArrayList(purchaseList);
			// This path gets null when purchaseItem names a product without SKU details, so the
			// size call depends on this check.
			if(purchases != null) {
				a.a("BillingUpdatesListener", "onPurchaseGotUnknowResultCode. purchaseList: " +purchaseList.size());
			}
			IAPHelper.onPurchaseError(purchases);
		}

	};

	/**
	 * Null until doOnCreate; each request method checks it before use.
	 */
	private static BillingManager billingManager;
}
