// Stand-in for the ironSource SDK (not served by any registry), written from its callers in this tree: only the members they use.
package com.ironsource.sdk.controller;

import org.json.JSONObject;

import java.util.Map;

/** The ad controller: the requests the task runnables hand to it. */
public interface m_2 {
    void a(String appKey, String userId, com.ironsource.sdk.g.c_2 source, com.ironsource.sdk.j.a.b_2 listener);

    void a(String appKey, String userId, com.ironsource.sdk.g.c_2 source, com.ironsource.sdk.j.a.c_2 listener);

    void a(String data, com.ironsource.sdk.j.a.c_2 listener);

    void a(JSONObject json, com.ironsource.sdk.j.a.c_2 listener);

    void a(JSONObject json, com.ironsource.sdk.j.a.d_2 listener);

    void a(com.ironsource.sdk.g.c_2 source, Map params, com.ironsource.sdk.j.a.b_2 listener);

    void b(com.ironsource.sdk.g.c_2 source, Map params, com.ironsource.sdk.j.a.c_2 listener);

    void d();

    void h();
}
