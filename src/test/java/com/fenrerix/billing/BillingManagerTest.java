/*
 * Drives BillingManager through its public calls after a real activity start. Each listener
 * callback is recorded as text in heard, so one assert at the end can check both which callbacks
 * arrived and their order.
 */
package com.fenrerix.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.a;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.l;
import com.fenrerix.firoadventure.jungleboyadventure.AppActivity;
import com.fenrerix.game.NativeGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    /**
     * Filled in callback order and compared as a whole by the final assert.
     */
    private final List<String> heard = new ArrayList<>();

    private final BillingManager.BillingUpdatesListener listener = new BillingManager.BillingUpdatesListener() {
        public void onBillingClientSetupFinished() {
            heard.add("setup");
        }

        public void onConsumeFinished(String token, e_2 result) {
            // Records the token and result.b(); the one consume that succeeds is expected to show
            // 0.
            heard.add("consumed " + token + " " + result.b());
        }

        public void onPurchasesUpdated(List<h_2> purchases) {
            heard.add("updated " + purchases.size());
        }

        public void onUserCancelledPurchaseFlow(List<h_2> purchaseList) {
            heard.add("cancelled " + purchaseList);
        }

        public void onPurchaseGotUnknowResultCode(List<h_2> purchaseList) {
            heard.add("error " + purchaseList);
        }
    };

    @Test
    public void publicCallsReachPlayAndTheListener() throws Exception {
        // Set before the activity starts, because start-up asks the game for its product list, as
        // AppActivityTest shows.
        NativeGame.skuListJson = "[\"gem_pack\"]";
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        BillingManager manager = new BillingManager(activity, listener);
        // 0 is the response code expected once setup has finished.
        assertEquals(0, manager.getBillingClientResponseCode());
        assertTrue(manager.areSubscriptionsSupported());

        // Registers gem_pack as owned with token-9. queryPurchases then reports zero purchases
        // ("updated 0"), so this purchase is not passed on.
        a.ownPurchaseForTest("inapp", new h_2("{\"productId\":\"gem_pack\",\"purchaseToken\":\"token-9\"}", "Zm9yZ2Vk"));
        manager.queryPurchases();
        final List<String> details = new ArrayList<>();
        // The ids are passed in a new mutable list, no_ads first.
        manager.querySkuDetailsAsync("inapp", new ArrayList<>(Arrays.asList("no_ads", "gem_pack")), new l() {
            public void onSkuDetailsResponse(e_2 result, List<j_2> skuDetailsList) {
                for (j_2 skuDetails : skuDetailsList) {
                    details.add(skuDetails.a());
                }
            }
        });
        // The launched flow ends in a cancel with a null list, heard as "cancelled null".
        manager.initiatePurchaseFlow("gem_pack");
        manager.consumeAsync("token-9");
        // Consuming the same token twice adds only one "consumed" entry to heard.
        manager.consumeAsync("token-9");
        manager.destroy();

        // Details come back in request order, and no_ads is returned even though the game's list
        // set above holds only gem_pack.
        assertEquals(Arrays.asList("no_ads", "gem_pack"), details);
        // setup is heard first, and onPurchaseGotUnknowResultCode never is.
        assertEquals(Arrays.asList("setup", "updated 0", "cancelled null", "consumed token-9 0"), heard);
    }
}
