// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.sdk.controller;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.web.tasks.AdViewHolder;
import app.web.tasks.PendingRequest;

/** Web controller: the fields and calls its WebViewClient uses. */
public class w_2 {
    /** Log tag. */
    public String h = "WebViewController";
    /** Cache folder holding mraid.js. */
    public String G;
    /** Load/crash listener. */
    public AdViewHolder U;
    /** The ad currently shown, if any. */
    public PendingRequest o_3;
    /** Close listener of the shown ad. */
    public com.ironsource.sdk.j.g_2 k0;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Builds the JS call that reports an event to the page. */
    public static String m(String event) {
        return "javascript:try{SSA_CORE.SDKController.runFunction('" + event + "');}catch(e){}";
    }

    /** Sends a JS call to the page (no page in this stand-in: logged). */
    public void b(String script) {
        Log.d(h, "run " + script);
    }

    /** Whether the shown product type should report the render crash. */
    public boolean h(String productType) {
        return productType != null && !productType.isEmpty();
    }

    /** Runs a task on the main thread. */
    public void k(Runnable task) {
        handler.post(task);
    }

    /** Whether the URL is a controller command to handle here rather than load. */
    public boolean f(String url) {
        return url != null && url.startsWith("ssa://");
    }

    /** Handles the intercepted command URL. */
    public void i() {
    }

    /** Reports that the shown ad ended because the render process went away. */
    public void a(com.ironsource.sdk.g.d_2.e type, String name) {
        Log.e(h, "ad " + name + " (" + type + ") ended: render process gone");
        o_3 = null;
    }
}
