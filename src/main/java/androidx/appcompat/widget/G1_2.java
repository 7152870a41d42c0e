/*
 * Splits the given products into product-detail queries and plain ids. With no queries it goes
 * straight to queryPurchases with the ids. Otherwise it connects the billing client and resolves
 * the queries into product ids, adding them to the same list. The purchase restore then runs once,
 * with the combined list.
 */
package androidx.appcompat.widget;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import engine.app.inapp.InAppBillingManager;
import h4.BillingEventSender;

/**
 * The InAppBillingManager under the short name merged classes use. d(type, products, flag) looks
 * up the products' details, then restores the owned purchases of that type among them.
 */
public class G1_2 extends InAppBillingManager {
    public G1_2(Context context, BillingEventSender listener) {
        super(context, listener);
    }

    /** products holds product queries (QueryProductDetailsParams.Product) or product ids. */
    public void d(final String productType, List products, boolean flag) {
        final ArrayList<String> ids = new ArrayList<>();
        final List<QueryProductDetailsParams.Product> queries = new ArrayList<>();
        // Anything that is not a Product query is taken in its string form, so a String id stays
        // as it is and the number 5 becomes "5".
        for (Object product : products) {
            if (product instanceof QueryProductDetailsParams.Product) {
                queries.add((QueryProductDetailsParams.Product) product);
            } else {
                ids.add(String.valueOf(product));
            }
        }
        if (queries.isEmpty()) {
            queryPurchases(productType, ids);
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                // When setup fails, the listener gets the debug message and no purchases are
                // restored.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    listener.onBillingUnavailable(result.getDebugMessage());
                    return;
                }
                billingClient.queryProductDetailsAsync(
                        QueryProductDetailsParams.newBuilder().setProductList(queries).build(),
                        (detailsResult, detailsList) -> {
                            // Each returned details object adds its product id to the list, so
                            // plain id "a" plus details for "b" restores from ["a", "b"].
                            for (ProductDetails details : detailsList) {
                                ids.add(details.getProductId());
                            }
                            queryPurchases(productType, ids);
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
