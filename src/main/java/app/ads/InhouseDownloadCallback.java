/*
 * Receives a parsed in-house campaign from DataHubHandler and renders it into the container held
 * by the owning InhouseRequestCallback, choosing the rendering by campType. Image and deeplink
 * campaigns go through InhouseAdRenderer.showImageAd with the campaign's src. Any other non-empty
 * type is treated as HTML: it is inflated into its own layout and appended to the container.
 */
package app.ads;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.InHouse;
import com.tools.prompter.R;

public final class InhouseDownloadCallback implements DataHubHandler.InHouseCallBack {
    public final InhouseRequestCallback owner;

    public InhouseDownloadCallback(InhouseRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onInhouseDownload(InHouse house) {
        // A null or empty campType renders nothing, and the listener is told it failed.
        if (house.campType == null || house.campType.equals("")) {
            owner.listener.onAdFailed(5, "in-house campaign has no campType");
            return;
        }
        if (house.campType.equalsIgnoreCase("image")) {
            InhouseAdRenderer.showImageAd(owner.owner, owner.context, owner.container, house.src, owner.layoutParams, owner.listener);

            if (house.clicklink != null && !house.clicklink.isEmpty()) {
                // Only a non-empty clicklink overwrites the renderer's clickLink, so an earlier
                // value remains when the campaign supplies none.
                owner.owner.clickLink = house.clicklink;
            }
        } else if (house.campType.equalsIgnoreCase("deeplink")) {
            InhouseAdRenderer.showImageAd(owner.owner, owner.context, owner.container, house.src, owner.layoutParams, owner.listener);
            // Only this branch sets campType and clickValue on the renderer; image campaigns leave
            // them as they were.
            owner.owner.campType = house.campType;
            owner.owner.clickValue = house.click_value;

        } else {
            LinearLayout html_container = (LinearLayout) LayoutInflater.from(owner.context).inflate(R.layout.ads_layout_html, owner.container, false);
            InhouseAdRenderer.showHtmlAd(owner.owner, house.campType, html_container, house.html, owner.listener);
            owner.container.addView(html_container);
            // Only the HTML branch calls onAdLoaded here, after the view is attached; for image
            // campaigns the listener is passed to showImageAd instead.
            owner.listener.onAdLoaded(owner.container);
        }
    }
}
