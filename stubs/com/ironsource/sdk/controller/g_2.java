// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.sdk.controller;

import android.content.Context;
import android.util.Log;

/** Controller manager: holds the controller (a) and its readiness gate (f). */
public class g_2 {
    public m_2 a;
    public final Gate f = new Gate();

    /** Creates the controller; this stand-in has no web controller, so it returns one that ignores requests. */
    public static m_2 a(g_2 manager, Context context, c_2 config, com.ironsource.sdk.service.d_2 service, j_2 handler) {
        return new NoOpController();
    }

    /** Reports a controller failure. */
    public void e(String error) {
        Log.e("IronSource", "controller failed: " + error);
    }

    /** Command gate: a() marks the controller ready, b() runs the queued commands. */
    public static final class Gate {
        private boolean ready;

        public void a() {
            ready = true;
        }

        public void b() {
        }
    }

    private static final class NoOpController implements m_2 {
        public void a(String appKey, String userId, com.ironsource.sdk.g.c_2 source, com.ironsource.sdk.j.a.b_2 listener) {}
        public void a(String appKey, String userId, com.ironsource.sdk.g.c_2 source, com.ironsource.sdk.j.a.c_2 listener) {}
        public void a(String data, com.ironsource.sdk.j.a.c_2 listener) {}
        public void a(org.json.JSONObject json, com.ironsource.sdk.j.a.c_2 listener) {}
        public void a(org.json.JSONObject json, com.ironsource.sdk.j.a.d_2 listener) {}
        public void a(com.ironsource.sdk.g.c_2 source, java.util.Map params, com.ironsource.sdk.j.a.b_2 listener) {}
        public void b(com.ironsource.sdk.g.c_2 source, java.util.Map params, com.ironsource.sdk.j.a.c_2 listener) {}
        public void d() {}
        public void h() {}
    }
}
