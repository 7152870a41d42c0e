package engine.app.server.v2;

import android.content.Context;

/**
 * Engine constants and the current launch count.
 */
public class DataHubConstant {
    /** Marker of a value that is not available (nothing cached yet). */
    public static final String KEY_NA = "NA";

    /** Intent action of the screen that routes notification clicks (MapperActivity's filter). */
    public static final String CUSTOM_ACTION = "engine.app.action.NOTIFICATION_CLICK";

    /** Launches of the app so far, loaded at splash from DataHubPreference. */
    public static int APP_LAUNCH_COUNT;

    public final Context context;

    public DataHubConstant(Context context) {
        this.context = context;
    }

    /** The activity that shows the app's "About us" page. */
    public Class<?> showAboutUsPage() {
        return AboutUsActivity.class;
    }

    /**
     * The config bundled with the app (asset "engine/master_config.json", else the raw resource
     * engine_master_config that ships in res/raw), or an empty JSON object when neither is there.
     */
    public String parseAssetData() {
        try (java.io.InputStream in = openBundledConfig()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "{}";
        }
    }

    private java.io.InputStream openBundledConfig() throws java.io.IOException {
        try {
            return context.getAssets().open("engine/master_config.json");
        } catch (java.io.IOException e) {
            int raw = context.getResources().getIdentifier("engine_master_config", "raw", context.getPackageName());
            if (raw == 0) throw e;
            return context.getResources().openRawResource(raw);
        }
    }

    /**
     * The "About us" page: the app's name and version, and links to the terms and the privacy policy
     * that the server config supplies (Slave.ABOUTDETAIL_*). Built in code; it has no layout.
     */
    public static class AboutUsActivity extends android.app.Activity {

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            android.widget.LinearLayout root = new android.widget.LinearLayout(this);
            root.setOrientation(android.widget.LinearLayout.VERTICAL);
            root.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            int pad = (int) (24 * getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);

            android.widget.TextView title = new android.widget.TextView(this);
            title.setTextSize(22);
            title.setText(getApplicationInfo().loadLabel(getPackageManager()));
            root.addView(title);

            android.widget.TextView version = new android.widget.TextView(this);
            try {
                android.content.pm.PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
                version.setText("Version " + info.versionName);
            } catch (Exception e) {
                version.setText("");
            }
            root.addView(version);

            addLink(root, "Terms and conditions", Slave.ABOUTDETAIL_TERM_AND_COND);
            addLink(root, "Privacy policy", Slave.ABOUTDETAIL_PRIVACYPOLICY);
            setContentView(root);
        }

        /** Adds a line that opens url in a browser; nothing is added while the config has no url. */
        private void addLink(android.widget.LinearLayout root, String label, String url) {
            if (android.text.TextUtils.isEmpty(url)) return;
            android.widget.TextView link = new android.widget.TextView(this);
            link.setText(label);
            link.setPadding(0, 32, 0, 0);
            link.setOnClickListener(v -> {
                try {
                    startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                } catch (Exception ignored) {
                    // No browser installed: the link does nothing.
                }
            });
            root.addView(link);
        }
    }
}
