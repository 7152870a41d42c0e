package engine.app.adshandler;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import app.ads.banner.InHouseResponseHandler;
import app.ads.banner.InHouseWebViewClient;
import app.ads.banner.PromoClickListener;
import app.ads.callback.FullAdCallback;
import engine.app.rest.EngineServer;
import engine.app.rest.request.DataRequest;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.InHouse;
import loader.DataRequestLoader;

/**
 * Full-page promo screen (cross-promotion or in-house full ad). Extras: "src" (image URL),
 * "type", "link" (click URL); an in-house promo may carry "inhouse_url"/"inhouse_id" instead, in
 * which case a click loads the campaign from the engine server. A close button and Back close
 * the page.
 */
public class FullPagePromo extends Activity implements DataHubHandler.InHouseCallBack {
    /** Told when the promo cannot be shown; cleared after the first report. */
    public static FullAdCallback adListener;

    public String redirectUrl;
    public String inHouseUrl;
    public String inHouseId;
    public String promoType;
    public FrameLayout root;
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        promoType = getIntent().getStringExtra("type");
        redirectUrl = getIntent().getStringExtra("link");
        inHouseUrl = getIntent().getStringExtra("inhouse_url");
        inHouseId = getIntent().getStringExtra("inhouse_id");
        String src = getIntent().getStringExtra("src");

        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new PromoClickListener(this, 1));
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setTextSize(22f);
        close.setPadding(32, 32, 32, 32);
        close.setOnClickListener(new PromoClickListener(this, 0));
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        if (src != null && !src.isEmpty()) {
            try {
                Picasso.get().load(src).into(imageView);
            } catch (Exception e) {
                reportFailure(e.getMessage());
            }
        } else if (inHouseUrl == null || inHouseUrl.isEmpty()) {
            reportFailure("no promo image");
        }
    }

    private void reportFailure(String message) {
        FullAdCallback callback = adListener;
        if (callback != null) {
            callback.onAdFailed(17, message);
            adListener = null;
        }
    }

    /** Asks the engine server for the in-house campaign; the result comes to callBack. */
    public static void loadInHouse(FullPagePromo promo, DataHubHandler.InHouseCallBack callBack) {
        DataRequestLoader loader = new DataRequestLoader(promo, new InHouseResponseHandler(promo), EngineServer.TYPE_INHOUSE);
        loader.setType(promo.inHouseId);
        loader.execute(new DataRequest());
    }

    /** Shows the campaign: its HTML in a web view, else its image; its link becomes the click target. */
    @Override
    public void onInhouseDownload(InHouse house) {
        if (house.clicklink != null && !house.clicklink.isEmpty()) redirectUrl = house.clicklink;
        inHouseUrl = null;
        if (house.html != null && !house.html.isEmpty()) {
            WebView webView = new WebView(this);
            InHouseWebViewClient client = new InHouseWebViewClient(0);
            client.host = this;
            webView.setWebViewClient(client);
            webView.loadData(house.html, "text/html", "UTF-8");
            root.addView(webView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else if (house.src != null && !house.src.isEmpty()) {
            Picasso.get().load(house.src).into(imageView);
        }
    }
}
