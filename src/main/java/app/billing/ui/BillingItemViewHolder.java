/*
 * Holds one billing row's child views for RecyclerView recycling. The constructor only hands the
 * row view to RecyclerView.ViewHolder and leaves every field null, so the code that creates the
 * holder must look up and assign each view before binding.
 */
package app.billing.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BillingItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView priceView;
    public TextView subtitleView;
    public TextView durationView;
    public Button buyButton;
    public ImageView iconView;
    public CheckBox selectBox;
    public RelativeLayout container;

    public BillingItemViewHolder(View itemView) {
        super(itemView);
    }
}
