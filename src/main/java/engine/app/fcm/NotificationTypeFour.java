/*
 * Shows a banner image across the full width and, on tap, forwards the click type and value to
 * MapperActivity under its click_type and click_value extra names, then finishes so the banner is
 * not left in the back stack.
 */
package engine.app.fcm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import engine.app.ui.MapperActivity;

/**
 * Full-screen banner notification (type 27). Extras: "imgsrc", "clicktype", "clickvalue". A tap
 * routes the click through MapperActivity; Back closes it.
 */
public class NotificationTypeFour extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured as finals for the click lambda; a missing extra is null and is forwarded
        // unchanged.
        final String clickType = getIntent().getStringExtra("clicktype");
        final String clickValue = getIntent().getStringExtra("clickvalue");
        String src = getIntent().getStringExtra("imgsrc");
        FrameLayout root = new FrameLayout(this);
        ImageView image = new ImageView(this);
        image.setAdjustViewBounds(true);
        // Full width with wrap_content height and adjustViewBounds keeps the banner at its aspect
        // ratio.
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // Picasso loads asynchronously; with no source the view stays empty but still responds to
        // taps.
        if (src != null && !src.isEmpty()) Picasso.get().load(src).into(image);
        image.setOnClickListener(v -> {
            Intent intent = new Intent(this, MapperActivity.class);
            intent.putExtra("click_type", clickType);
            intent.putExtra("click_value", clickValue);
            startActivity(intent);
            finish();
        });
    }
}
