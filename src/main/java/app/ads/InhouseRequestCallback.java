/*
 * Network response listener for an in-house ad request. A successful response is turned into a
 * string and handed to a new DataHubHandler, which parses it and calls back into an
 * InhouseDownloadCallback. That callback is given this object, so it has the context, container,
 * layout params and listener to render with. A failed response goes straight to the listener with
 * code 5, the same code used when a campaign has no campType.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import engine.app.server.v2.DataHubHandler;

import app.ads.callback.AdCallback;
import listener.ResponseListener;

/** Handles the in-house ad response and passes it to a {@link DataHubHandler} for parsing. */
public final class InhouseRequestCallback implements ResponseListener {
    public final InhouseAdRenderer owner;
    public final Context context;
    public final LinearLayout container;
    public final ViewGroup.LayoutParams layoutParams;
    public final AdCallback listener;

    public InhouseRequestCallback(InhouseAdRenderer owner, Context context,
            LinearLayout adContainer, ViewGroup.LayoutParams layoutParams,
            AdCallback listener) {
        this.owner = owner;
        this.context = context;
        this.container = adContainer;
        this.layoutParams = layoutParams;
        this.listener = listener;
    }

    @Override
    public final void onResponseObtained(int type, Object response) {
        System.out.println("here is the response of INHOUSE " + response);

        DataHubHandler dataHub = new DataHubHandler();
        dataHub.parseInHouseService(context, response.toString(), new InhouseDownloadCallback(this));
    }

    @Override
    public final void onResponseFailed(int type, String error) {
        listener.onAdFailed(5, error);
    }
}
