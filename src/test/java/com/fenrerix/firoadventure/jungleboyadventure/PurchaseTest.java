/*
 * Drives IAPHelper's static calls after an activity start in which the game offers gem_pack and
 * no_ads. It checks the callbacks sent to the game, recorded in NativeGame.calls. Owned purchases
 * and purchase updates are injected with ownPurchaseForTest and deliverPurchasesUpdatedForTest.
 */
package com.fenrerix.firoadventure.jungleboyadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.a;
import com.android.billingclient.api.h_2;
import com.fenrerix.NativeInterface.IAP.IAPHelper;
import com.fenrerix.game.NativeGame;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * The cancel case expects each of these fields back unchanged.
     */
    static final String GEM_PACK_JSON = "{\"orderId\":\"GPA.1\",\"packageName\":\"com.fenrerix.firoadventure.jungleboyadventure\","
            + "\"productId\":\"gem_pack\",\"purchaseTime\":1765700000000,\"purchaseToken\":\"token-1\"}";

    @Before
    public void startGame() {
        // Set before start-up, so IAP setup reads this list.
        NativeGame.skuListJson = "[\"gem_pack\",\"no_ads\"]";
        Robolectric.buildActivity(AppActivity.class).setup();
        NativeGame.calls.clear();
    }

    @Test
    public void buyingAKnownProductLaunchesTheFlowAndAnUnknownOneFails() {
        IAPHelper.purchaseItem("no_ads");
        // golden_banana isn't in the game's list and ends in onPurchaseError(null), while no_ads
        // launches a flow.
        IAPHelper.purchaseItem("golden_banana");

        // The billing stand-in answers unpaid: the launched flow ends in the user's cancel.
        assertEquals(Arrays.asList("onUserCancelledPurchaseFlow(null)", "onPurchaseError(null)"), NativeGame.calls);
    }

    @Test
    public void consumingAnOwnedTokenSucceedsOnceAndAnUnownedOneFails() throws Exception {
        // Registers gem_pack as owned with token-1.
        a.ownPurchaseForTest("inapp", new h_2(GEM_PACK_JSON, "c2lnbmF0dXJl"));

        IAPHelper.consumeAsync("token-1");
        // The second consume of token-1 produces no callback at all, neither true nor false.
        IAPHelper.consumeAsync("token-1");
        // A token that isn't owned reports false.
        IAPHelper.consumeAsync("token-2");

        assertEquals(Arrays.asList("onConsumeFinished(token-1, true)", "onConsumeFinished(token-2, false)"),
                NativeGame.calls);
    }

    @Test
    public void purchaseResultsReachTheGame() throws Exception {
        h_2 forged = new h_2(GEM_PACK_JSON, "Zm9yZ2Vk");

        // Response 0 reaches the game as an update with an empty list; the purchase given is not
        // passed on.
        a.deliverPurchasesUpdatedForTest(0, Collections.singletonList(forged));
        // Response 1 returns the purchase as a cancel, with its JSON inside the brackets.
        a.deliverPurchasesUpdatedForTest(1, Collections.singletonList(forged));
        // Code 7 with no list becomes onPurchaseError(null).
        a.deliverPurchasesUpdatedForTest(7, null);

        assertEquals("onIapPurchaseUpdated([])", NativeGame.calls.get(0));
        String cancelled = NativeGame.calls.get(1);
        String prefix = "onUserCancelledPurchaseFlow([";
        assertTrue(cancelled.startsWith(prefix) && cancelled.endsWith("])"));
        // Cutting off the prefix and the closing "])" leaves one purchase's JSON.
        JSONObject entry = new JSONObject(cancelled.substring(prefix.length(), cancelled.length() - 2));
        assertEquals("GPA.1", entry.getString("orderId"));
        assertEquals("com.fenrerix.firoadventure.jungleboyadventure", entry.getString("packageName"));
        assertEquals("gem_pack", entry.getString("productId"));
        // A long is needed here: 1765700000000 is far beyond the int range.
        assertEquals(1765700000000L, entry.getLong("purchaseTime"));
        assertEquals("token-1", entry.getString("purchaseToken"));
        assertEquals("onPurchaseError(null)", NativeGame.calls.get(2));
    }
}
