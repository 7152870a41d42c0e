/*
 * Builds the exit screen in code as one vertical column. From top to bottom it holds an optional
 * clickable image taken from Slave's game-ad icon and link, an ad holder that takes the remaining
 * height, the question text, and a Cancel/Exit row. The image's load outcome goes to an
 * AdLoadCallback, which is given this activity, kind 4, the URL and the view. Cancel finishes only
 * this screen; Exit logs an event and finishes the task's affinity.
 */
package engine.app.exitapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import analytics.AdLog;
import app.ads.AdLoadCallback;
import app.ads.banner.AdsHelper;
import engine.app.server.v2.Slave;

/**
 * Exit page (exit types 4-6): asks whether to leave, shows the configured exit image (the game
 * feature's icon, when there is one) and a large native ad slot; "Exit" closes the app, "Cancel"
 * returns. Extra: "ExitPageType".
 */
public class ExitAdsActivity extends Activity {
    /** Load state of the exit image: 0 none, 1 loaded, 2 failed. */
    public static int adState;

    public String exitPageType;
    public LinearLayout adHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exitPageType = getIntent().getStringExtra("ExitPageType");
        // The extra is used as it is, so a missing extra logs "EXIT_PAGE_null".
        AdLog.logEvent(this, "EXIT_PAGE_" + exitPageType);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(32, 32, 32, 32);

        // The image URL and link are read once from static fields when the screen is created. The
        // link is captured in a final local, so later changes to Slave do not affect this screen's
        // click.
        String imageUrl = Slave.game_ads_responce_icon;
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final String link = Slave.game_ads_responce_Link;
            image.setOnClickListener(v -> openLink(link));
            Picasso.get().load(imageUrl).into(image, new AdLoadCallback(this, 4, imageUrl, image));
        }

        adHolder = new LinearLayout(this);
        adHolder.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 makes the holder fill whatever vertical space the image, question
        // and buttons leave.
        root.addView(adHolder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // The native ad is added only when no purchase is recorded; after a purchase the holder
        // stays empty but still takes the space.
        if (!Slave.hasPurchased(this)) {
            adHolder.addView(AdsHelper.getInstance().getNativeLarge(this, "EXIT_PAGE_"));
        }

        TextView question = new TextView(this);
        question.setText("Do you want to exit?");
        question.setTextSize(18f);
        question.setGravity(Gravity.CENTER);
        root.addView(question);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> finish());
        Button exit = new Button(this);
        exit.setText("Exit");
        exit.setOnClickListener(v -> exitApp());
        // Both buttons have width 0 and weight 1, so they split the row equally.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(exit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    /** The exit image could not be loaded: it is hidden. */
    public void onImageLoadFailed(ImageView imageView, int type) {
        // adState is static, so this failure value outlives the activity and is visible to any
        // other reader.
        adState = 2;
        imageView.setVisibility(android.view.View.GONE);
    }

    public void openLink(String link) {
        // A null or empty link makes the click do nothing. If no activity can handle the link, the
        // exception is caught and printed, and the screen stays open.
        if (link == null || link.isEmpty()) return;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Closes every screen of the app. */
    public void exitApp() {
        AdLog.logEvent(this, "EXIT_PAGE_EXIT");
        // finishAffinity finishes this activity and the ones below it in the task that share its
        // affinity; it does not stop the process.
        finishAffinity();
    }
}
