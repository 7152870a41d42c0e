/*
 * Wraps one Play Billing client and turns its results into Slave premium flags and
 * BillingEventSender callbacks. Every store call goes through connect, which runs the work at once
 * when the client is ready and otherwise connects first, running it only after a successful setup.
 * purchase looks up the plan's product details and launches Play's flow on the UI thread; purchase
 * updates and restored purchases come back through PurchaseUpdateListener, which is given this
 * manager, and handlePurchases grants and acknowledges them. grant matches product ids against the
 * plan list held by BillingResponseHandler.
 */
package engine.app.inapp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.PurchaseUpdateListener;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.Slave;
import h4.BillingEventSender;

/**
 * The engine's Play Billing client: restores owned purchases, starts a purchase flow for a plan,
 * and grants what Play reports as purchased (setting the Slave premium flags). Without Play's
 * store the connection fails and the listener hears that billing is unavailable; nothing is
 * granted then.
 */
public class InAppBillingManager {
    public final Context context;
    /** Told about the outcome. */
    public final BillingEventSender listener;
    /** The product a purchase flow was started for. */
    public String productId;
    /** The product ids last queried. */
    public final List<String> productIds = new ArrayList<>();
    /**
     * One client per manager; the owner must call endConnection on it when finished, as the
     * billing page does in onDestroy.
     */
    public final BillingClient billingClient;

    public InAppBillingManager(Context context, BillingEventSender listener) {
        this.context = context;
        this.listener = listener;
        this.billingClient = BillingClient.newBuilder(context)
                .setListener(new PurchaseUpdateListener(this))
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
    }

    private void connect(final Runnable onReady) {
        // When already connected, the work runs synchronously on the caller's thread.
        if (billingClient.isReady()) {
            onReady.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // Only an OK setup runs the work; any other response code reports billing
                // unavailable with Play's debug message, and the work is dropped.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onReady.run();
                } else {
                    Log.d("InAppBillingManager", "billing unavailable " + result.getResponseCode());
                    if (listener != null) listener.onBillingUnavailable(result.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d("InAppBillingManager", "billing service disconnected");
            }
        });
    }

    /** Restores owned purchases of the given type ("inapp"/"subs") among productIds. */
    public void queryPurchases(final String productType, List<String> ids) {
        // Replaces the stored ids on each call, so when onAlreadyOwned calls this twice, the
        // second call's list is the one kept.
        productIds.clear();
        productIds.addAll(ids);
        final PurchaseUpdateListener responseListener = new PurchaseUpdateListener(this);
        connect(() -> billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build(), responseListener));
    }

    /** Starts Play's purchase flow for one plan. */
    public void purchase(final Activity activity, final Billing plan) {
        productId = plan.product_id;
        // A billing_type of "pro" in any letter case is a one-time INAPP product; any other type,
        // null included, is treated as a subscription. For example "Pro" gives INAPP and "monthly"
        // gives SUBS.
        final String type = "pro".equalsIgnoreCase(plan.billing_type) ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
        connect(() -> {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(plan.product_id).setProductType(type).build()))
                    .build();
            billingClient.queryProductDetailsAsync(params, (result, details) -> {
                // An empty result, such as an unknown product id, is reported the same way as
                // billing being unavailable, and no flow starts.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                    if (listener != null) listener.onBillingUnavailable(result.getDebugMessage());
                    return;
                }
                ProductDetails productDetails = details.get(0);
                BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails);
                // Subscriptions need an offer token, and the first offer listed is used; one-time
                // products have no subscription offers and get no token.
                if (productDetails.getSubscriptionOfferDetails() != null && !productDetails.getSubscriptionOfferDetails().isEmpty()) {
                    builder.setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                }
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(Collections.singletonList(builder.build()))
                        .build();
                // The details callback may run off the main thread, while the billing flow is
                // launched through the activity's UI thread.
                activity.runOnUiThread(() -> billingClient.launchBillingFlow(activity, flowParams));
            });
        });
    }

    /** Grants the purchased products (acknowledging new purchases) and tells the listener. */
    public void handlePurchases(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Pending or unspecified purchases are skipped with no grant and no acknowledgement
            // until Play reports them as purchased.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            for (String id : purchase.getProducts()) {
                // One purchase can list several products; each is granted and reported to the
                // listener separately.
                grant(id);
                if (listener != null) listener.onPurchaseSuccess(id);
            }
            // Play refunds purchases that are not acknowledged within three days; if the client is
            // not connected at this moment, no acknowledgement is sent.
            if (!purchase.isAcknowledged() && billingClient.isReady()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), r -> Log.d("InAppBillingManager", "acknowledged " + r.getResponseCode()));
            }
        }
    }

    /** Sets the premium flag of the plan whose product id this is. */
    public static void grant(String id) {
        // Scans every plan, so two plans with the same product id each set their own flag.
        for (Billing plan : BillingResponseHandler.getInstance().getBillingResponse()) {
            if (plan.product_id == null || !plan.product_id.equals(id) || plan.billing_type == null) continue;
            // Matching ignores case, so "Monthly" sets IS_MONTHLY; an unlisted type sets no flag.
            String type = plan.billing_type.toLowerCase();
            if (type.equals("pro")) Slave.IS_PRO = true;
            else if (type.equals("weekly")) Slave.IS_WEEKLY = true;
            else if (type.equals("monthly")) Slave.IS_MONTHLY = true;
            else if (type.equals("quarterly")) Slave.IS_QUARTERLY = true;
            else if (type.equals("halfyearly")) Slave.IS_HALFYEARLY = true;
            else if (type.equals("yearly")) Slave.IS_YEARLY = true;
        }
    }

    /** Play says the product is already owned: restore it. */
    public void onAlreadyOwned() {
        // Both product types are queried because only the product id is known here; a null
        // productId queries with an empty id list.
        queryPurchases(BillingClient.ProductType.INAPP, productId == null ? new ArrayList<>() : Collections.singletonList(productId));
        queryPurchases(BillingClient.ProductType.SUBS, productId == null ? new ArrayList<>() : Collections.singletonList(productId));
    }

    /** The flow is over (cancelled or failed). */
    public void endFlow() {
        // Only logs; productId keeps the last product a flow was started for.
        Log.d("InAppBillingManager", "purchase flow ended for " + productId);
    }

    private billing.BillingClientCore clientCore;

    /** The billing client with this manager's context and purchases listener, as the merged flow drives it. */
    public synchronized billing.BillingClientCore getD() {
        // Created on first use and then reused; synchronized so two threads cannot each create a
        // core.
        if (clientCore == null) {
            clientCore = new billing.BillingClientCore(billingClient, context, new PurchaseUpdateListener(this));
        }
        return clientCore;
    }
}
