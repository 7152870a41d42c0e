/*
 * Feeds Play Billing results straight into PurchaseUpdateListener, wrapped around an
 * InAppBillingManager whose sender records each callback as a string. Three results are sent in
 * turn: a cancelled flow, an OK flow with a null purchase list, and an empty restore query. The
 * test then checks that nothing is marked bought and which callbacks fired, in order.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import engine.app.inapp.InAppBillingManager;
import engine.app.server.v2.Slave;
import h4.BillingEventSender;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Play Billing's results as the billing manager receives them, for the shipped config's yearly
 * plan: a cancelled or failed flow and an empty restore unlock nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    private final List<String> events = new ArrayList<>();
    private PurchaseUpdateListener listener;

    @Before
    public void setUp() {
        InAppBillingManager manager = new InAppBillingManager(RuntimeEnvironment.getApplication(), new BillingEventSender() {
            public void onPurchaseSuccess(String productId) { events.add("success " + productId); }
            public void onPurchaseCancelled(String productId) { events.add("cancelled " + productId); }
            public void onPurchasesNotFound(List<String> productIds) { events.add("not found " + productIds); }
            public void onBillingUnavailable(String message) { events.add("unavailable"); }
        });
        // Set directly so the sender's messages name this product.
        manager.productId = "yearly_plan";
        listener = new PurchaseUpdateListener(manager);
    }

    @After
    public void tearDown() {
        TestPurchase.reset();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void cancelledOrFailedFlowsAndEmptyRestoresStayLocked() {
        // USER_CANCELED is reported to the sender as a cancellation of yearly_plan.
        listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        // OK with a null list produces no event: the expected list has no entry for this call.
        listener.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), null);
        // An empty restore list is reported as not found, with an empty id list that prints as [].
        listener.onQueryPurchasesResponse(result(BillingClient.BillingResponseCode.OK), new ArrayList<>());
        // None of these three results may set a purchase flag.
        assertFalse(Slave.hasPurchased(RuntimeEnvironment.getApplication()));
        assertEquals(List.of("cancelled yearly_plan", "not found []"), events);
    }
}
