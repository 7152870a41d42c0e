/*
 * Receives Play Billing results from both a purchase flow and a query of owned purchases, and
 * turns each result into a call on InAppBillingManager. Purchases go to handlePurchases, while
 * cancellation and missing purchases are reported through the manager's listener.
 */
package app.billing;

import app.common.AdsLog;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import android.util.Log;

import engine.app.inapp.InAppBillingManager;

import h4.BillingEventSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes billing results to the billing manager; every path except success and code 7 ends with
 * endFlow().
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener, PurchasesResponseListener {
    /**
     * Supplies handlePurchases, endFlow, the listener and the product id fields read here.
     */
    public final InAppBillingManager helper;

    public PurchaseUpdateListener(InAppBillingManager billingHelper) {
        this.helper = billingHelper;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        InAppBillingManager billingHelper = this.helper;
        AdsLog.logDebug(new StringBuilder("onPurchasesUpdated: ").append(result.getResponseCode()).append(" "), result.getDebugMessage(), "InAppBillingManager");
        int i = result.getResponseCode();
        // Code 0 with a null list is treated like an error and falls to the last branch.
        if (i == 0 && list != null) {
            Log.d("InAppBillingManager", "onPurchasesUpdated: user ok ");
            billingHelper.handlePurchases(list);
        } else if (i == 7) {
            // Code 7 is ITEM_ALREADY_OWNED; endFlow is not called here and onAlreadyOwned takes
            // over.
            billingHelper.onAlreadyOwned();
        } else if (i == 1) {
            // Code 1 is USER_CANCELED: the flow ends before the listener hears of the cancellation
            // for the current productId.
            Log.d("InAppBillingManager", "onPurchasesUpdated: user canceled " + result.getResponseCode());
            billingHelper.endFlow();
            ((BillingEventSender) billingHelper.listener).onPurchaseCancelled((String) billingHelper.productId);
        } else {
            Log.d("InAppBillingManager", "onPurchasesUpdated: error " + result.getResponseCode());
            billingHelper.endFlow();
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> list) {
        InAppBillingManager billingHelper = this.helper;
        Log.d("InAppBillingManager", "queryAlreadyPurchasesResult: " + billingHelper.productId + "  " + billingHelper.productIds + "  " + result.getResponseCode() + " " + list.size() + "  " + list);
        // Purchases are handled only for code 0 with at least one entry. Otherwise every product
        // id in productIds is reported as not found, which is an empty list when it is empty.
        if (result.getResponseCode() == 0 && list.size() > 0) {
            billingHelper.handlePurchases(list);
            return;
        }
        // For example, with productIds [a, b] and code 0 but an empty list, onPurchasesNotFound
        // receives [a, b] and then the flow ends.
        ArrayList arrayList = new ArrayList();
        for (String productId : billingHelper.productIds) {
            arrayList.add(productId);
            AdsLog.logDebug(new StringBuilder("queryAlreadyPurchasesResult: product ").append(productId).append(" "), "", "InAppBillingManager");
        }
        ((BillingEventSender) billingHelper.listener).onPurchasesNotFound(arrayList);
        billingHelper.endFlow();
    }

    /** onQueryPurchasesResponse for the billing client's internal result. */
    public void onQueryResult(playbilling.BillingResponse result, List list) {
        // Unwraps the BillingResult carried in the wrapper's result field and handles it the same
        // way.
        onQueryPurchasesResponse(result.result, list);
    }
}
