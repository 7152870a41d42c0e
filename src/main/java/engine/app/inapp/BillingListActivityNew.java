/*
 * Builds the premium plan page in code and drives purchases through InAppBillingManager, hearing
 * the outcome through the BillingEventSender callbacks it implements. The plan list is copied once
 * from BillingResponseHandler at creation; the adapter is given that list, and buySelected reads
 * the adapter's selectedPosition. A countdown runnable is posted only when
 * Slave.INAPP_EXPERIMENT_END_DATE parses as a future millisecond time, and it is removed in
 * onDestroy along with the billing connection. Closing, Back and a successful purchase all leave
 * through proceed, which returns RESULT_OK.
 */
package engine.app.inapp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import analytics.AdLog;
import app.billing.ui.BillingAdapter;
import app.concurrent.DispatchRunnable;
import app.ui.clicks.SwitchClickListener;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Billing;
import engine.app.server.v2.BillingResponseHandler;
import engine.app.server.v2.Slave;
import h4.BillingEventSender;

/**
 * The billing (premium plans) page. Extras: "FromSplash" ("true" when opened during onboarding)
 * and "Billing_PageId" (where it was opened from). Lists the configured plans, lets the user pick
 * one and buy it through Play Billing, offers "don't show again" during onboarding, and shows the
 * offer countdown until Slave.INAPP_EXPERIMENT_END_DATE. Closing returns RESULT_OK.
 */
public class BillingListActivityNew extends Activity implements BillingEventSender {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_FLAG = 0;

    public GCMPreferences preferences;
    public ArrayList<Billing> itemList;
    public BillingAdapter adapter;
    public InAppBillingManager billingManager;
    public boolean fromSplash;
    public String pageId;

    public Handler timerHandler;
    public Runnable timerRunnable;
    public View timerLayout;
    public View timerHeader;
    public TextView hoursText;
    public TextView hoursLabel;
    public TextView minutesText;
    public TextView minutesLabel;
    public TextView secondsText;
    public TextView secondsLabel;
    /**
     * Time units in milliseconds for the countdown; for example dayMillis is 1000 × 60 × 60 × 24 =
     * 86,400,000.
     */
    public final long secondMillis = 1000L;
    public final long minuteMillis = secondMillis * 60;
    public final long hourMillis = minuteMillis * 60;
    public final long dayMillis = hourMillis * 24;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new GCMPreferences(this);
        // A missing extra counts as false, since "true".equalsIgnoreCase(null) is false.
        fromSplash = "true".equalsIgnoreCase(getIntent().getStringExtra("FromSplash"));
        pageId = getIntent().getStringExtra("Billing_PageId");
        // A missing page id is concatenated as the text "null", giving the event
        // BILLING_PAGE_null.
        AdLog.logEvent(this, "BILLING_PAGE_" + pageId);
        // A copy, so the page's list and the adapter work on their own ArrayList.
        itemList = new ArrayList<>(BillingResponseHandler.getInstance().getBillingResponse());
        // Only builds the billing client here; the connection to Play starts on the first
        // purchase.
        billingManager = new InAppBillingManager(this, this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);

        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setTextSize(22f);
        close.setGravity(Gravity.END);
        close.setOnClickListener(v -> proceed());
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView header = new TextView(this);
        header.setText("Go Premium");
        header.setTextSize(24f);
        root.addView(header);

        LinearLayout timer = new LinearLayout(this);
        timer.setOrientation(LinearLayout.HORIZONTAL);
        timer.setVisibility(View.GONE);
        TextView timerTitle = new TextView(this);
        timerTitle.setText("Offer ends in");
        timerTitle.setVisibility(View.GONE);
        hoursText = new TextView(this);
        hoursLabel = new TextView(this);
        minutesText = new TextView(this);
        minutesLabel = new TextView(this);
        secondsText = new TextView(this);
        secondsLabel = new TextView(this);
        for (TextView t : new TextView[]{hoursText, hoursLabel, minutesText, minutesLabel, secondsText, secondsLabel}) {
            timer.addView(t);
        }
        timerHeader = timerTitle;
        timerLayout = timer;
        root.addView(timerTitle);
        root.addView(timer);

        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BillingAdapter(this, itemList, (position, view) -> { });
        list.setAdapter(adapter);
        // Zero height with weight 1 gives the list the leftover space, so the Continue button
        // below it stays on screen.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button buy = new Button(this);
        buy.setText("Continue");
        buy.setOnClickListener(v -> buySelected());
        root.addView(buy);

        // The don't-show-again option is offered only when the page was opened during onboarding.
        if (fromSplash) {
            TextView doNotShow = new TextView(this);
            doNotShow.setText("Don't show again");
            doNotShow.setGravity(Gravity.CENTER);
            doNotShow.setPadding(0, 24, 0, 0);
            doNotShow.setOnClickListener(new SwitchClickListener(this, 1));
            root.addView(doNotShow);
        }
        setContentView(root);

        // Preselects the first plan so Continue works without a tap; with an empty list nothing is
        // selected here, and buySelected then asks the user to pick a plan.
        if (!itemList.isEmpty()) {
            adapter.selectedPosition = 0;
        }
        startTimer();
    }

    private void startTimer() {
        long end;
        try {
            // The end date must be epoch milliseconds written as a decimal string; Long.parseLong
            // throws NumberFormatException for null or non-numeric text, and then no timer starts.
            end = Long.parseLong(Slave.INAPP_EXPERIMENT_END_DATE);
        } catch (NumberFormatException e) {
            return;
        }
        // An end time that is now or already past shows no countdown.
        if (end <= System.currentTimeMillis()) return;
        timerHandler = new Handler(Looper.getMainLooper());
        timerRunnable = new DispatchRunnable(this, 18);
        // The first tick runs as soon as the main looper reaches it, not after a delay.
        timerHandler.post(timerRunnable);
    }

    /** Buys the selected plan, unless the user already holds it. */
    public void buySelected() {
        // Rejects both an unset position such as -1 and an index past the end of the list.
        if (adapter.selectedPosition < 0 || adapter.selectedPosition >= itemList.size()) {
            Toast.makeText(this, "Please select a plan", Toast.LENGTH_SHORT).show();
            return;
        }
        Billing plan = itemList.get(adapter.selectedPosition);
        // Stops the purchase when the adapter reports this plan's type as already held.
        if (adapter.isPremiumType(plan.billing_type)) {
            Toast.makeText(this, "You are already a premium member", Toast.LENGTH_SHORT).show();
            return;
        }
        AdLog.logEvent(this, "BILLING_PAGE_BUY_" + plan.billing_type);
        billingManager.purchase(this, plan);
    }

    /** Leaves the page (the onboarding goes on). */
    public void proceed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        proceed();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending ticks stops the runnable from running after the page is destroyed.
        if (timerHandler != null && timerRunnable != null) timerHandler.removeCallbacks(timerRunnable);
        // onCreate always creates billingManager, so its client is non-null here and its Play
        // connection is released.
        billingManager.billingClient.endConnection();
        super.onDestroy();
    }

    @Override
    public void onPurchaseSuccess(String productId) {
        // Billing callbacks may arrive off the main thread; the toast and finish are moved onto
        // the UI thread.
        runOnUiThread(() -> {
            Toast.makeText(this, "Purchase successful", Toast.LENGTH_SHORT).show();
            proceed();
        });
    }

    @Override
    public void onPurchaseCancelled(String productId) {
        // Only logged: the page stays open so the user can pick a plan again.
        AdLog.logEvent(this, "BILLING_PAGE_CANCELLED");
    }

    @Override
    public void onPurchasesNotFound(List<String> productIds) {
    }

    @Override
    public void onBillingUnavailable(String message) {
        // Moved to the UI thread because this can be called from the billing setup or query
        // callback.
        runOnUiThread(() -> Toast.makeText(this, "Billing is not available", Toast.LENGTH_SHORT).show());
    }
}
