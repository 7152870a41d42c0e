package app.billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import engine.app.inapp.InAppBillingManager;
import engine.app.server.v2.Slave;

import java.util.Collections;

/** Tests' own purchases: what Play's library reports when a purchase completes, and a reset to unpaid. */
public final class TestPurchase {
    private TestPurchase() {
    }

    /** Completes a purchase of the yearly plan through the app's purchases listener. */
    public static void completeYearly(Context context) throws Exception {
        Slave.BILLING_LIST_JSON = "[{\"product_id\":\"yearly_plan\",\"billing_type\":\"yearly\"}]";
        complete(new InAppBillingManager(context, null), "yearly_plan");
    }

    /** Completes a purchase of productId through the given manager's purchases listener. */
    public static void complete(InAppBillingManager manager, String productId) throws Exception {
        Purchase purchase = new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":0,\"acknowledged\":true,\"purchaseToken\":\"t\"}", "sig");
        new PurchaseUpdateListener(manager).onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
    }

    /** Nothing bought (the flags live for the whole test run). */
    public static void reset() {
        Slave.IS_PRO = Slave.IS_WEEKLY = Slave.IS_MONTHLY = Slave.IS_QUARTERLY = Slave.IS_HALFYEARLY = Slave.IS_YEARLY = false;
    }
}
