/*
 * Reacts to a tap on one billing row. It either refuses with a premium-member toast, or logs the
 * tap, stores the row as the adapter's selection, tells the adapter's click listener and rebinds
 * the list. The decision reads shared membership flags on Slave.
 */
package app.billing.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import analytics.AdLog;

import engine.app.server.v2.Billing;
import engine.app.server.v2.Slave;

public final class BillingItemClickListener implements View.OnClickListener {
    public final Billing billing;
    public final BillingAdapter adapter;
    public final int position;

    public BillingItemClickListener(Billing data, BillingAdapter adapter, int position) {
        this.billing = data;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        // a yearly member may still upgrade to the pro plan
        if (Slave.IS_PRO || !Slave.IS_YEARLY || !billing.billing_type.equals("pro")) {
            if (Slave.IS_PRO || Slave.IS_YEARLY) {
                Toast.makeText(context, "You are already a premium member", Toast.LENGTH_SHORT).show();
                return;
            }
            if (adapter.isPremiumType(billing.billing_type)) {
                Toast.makeText(context, "You are already a premium member", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        AdLog.logEvent(context, "BILLING_PAGE_ITEM_CLICK");
        // The selection is stored before the listener call and the rebind, so both see the tapped
        // position.
        adapter.selectedPosition = position;
        adapter.clickListener.onItemClick(position, view);
        adapter.notifyDataSetChanged();
    }
}
