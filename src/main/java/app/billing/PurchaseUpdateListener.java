package app.billing;

import app.common.AdsLog;

import V1.ProductEntry;
import V1.PurchaseUpdateCallback;
import V1.ResultStatus;

import android.util.Log;

import androidx.appcompat.widget.G1_2;

import h4.BillingEventSender;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes billing results to the G1_2 helper; every path except success and code 7 ends with a().
 */
public final class PurchaseUpdateListener implements PurchaseUpdateCallback {
    public final G1_2 helper;

    public PurchaseUpdateListener(G1_2 billingHelper) {
        this.helper = billingHelper;
    }

    @Override
    public void onPurchaseUpdate(ResultStatus result, List list) {
        G1_2 billingHelper = this.helper;
        AdsLog.logDebug(new StringBuilder("onPurchasesUpdated: ").append(result.code).append(" "), result.message, "InAppBillingManager");
        int i = result.code;
        // Code 0 with a null list is handled as an error by the last branch.
        if (i == 0 && list != null) {
            Log.d("InAppBillingManager", "onPurchasesUpdated: user ok ");
            billingHelper.c(list);
        } else if (i == 7) {
            billingHelper.f();
        } else if (i == 1) {
            Log.d("InAppBillingManager", "onPurchasesUpdated: user canceled " + result.code);
            billingHelper.a();
            ((BillingEventSender) billingHelper.g).onPurchaseCancelled((String) billingHelper.h);
        } else {
            Log.d("InAppBillingManager", "onPurchasesUpdated: error " + result.code);
            billingHelper.a();
        }
    }

    public void queryPurchasesResult(ResultStatus result, List list) {
        G1_2 billingHelper = this.helper;
        Log.d("InAppBillingManager", "queryAlreadyPurchasesResult: " + billingHelper.f + "  " + billingHelper.e_3 + "  " + result.code + " " + list.size() + "  " + list);
        // Purchases are handled only for code 0 with at least one entry. Otherwise every product
        // id in e_3 is reported as not found, which is an empty list when e_3 is empty.
        if (result.code == 0 && list.size() > 0) {
            billingHelper.c(list);
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (ProductEntry product : (List<ProductEntry>) billingHelper.e_3) {
            arrayList.add(product.productId);
            AdsLog.logDebug(new StringBuilder("queryAlreadyPurchasesResult: product ").append(product.productId).append(" "), product.productType, "InAppBillingManager");
        }
        ((BillingEventSender) billingHelper.g).onPurchasesNotFound(arrayList);
        billingHelper.a();
    }
}
