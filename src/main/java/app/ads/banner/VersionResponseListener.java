/*
 * Receives the version request result during startup and hands it to the data hub parser. On
 * success, the response text goes to parseVersionData together with a MasterRequestHandler built
 * from this listener and the response. On failure, master data is parsed from the cached ads
 * response, or from what parseAssetData returns when nothing is cached.
 */
package app.ads.banner;

import android.content.Context;
import android.util.Log;

import startup.AppStartupChecker;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubPreference;

import listener.ResponseListener;
import logging.AppLog;

public final class VersionResponseListener implements ResponseListener {

    public final AppStartupChecker holder;

    public VersionResponseListener(AppStartupChecker appStartupChecker) {
        holder = appStartupChecker;
    }

    @Override
    public final void onResponseFailed(int type, String responseString) {
        AppLog.log("response version ERROR "+responseString);
        System.out.println("EngineHandler.initServices ....33333.."+responseString);
        // KEY_NA marks an empty cache, so the other branch supplies parseAssetData's result
        // instead; both calls pass no callback.
        if (!(((DataHubPreference) holder.dataHubPreference).getAdsResponse().equalsIgnoreCase(DataHubConstant.KEY_NA))) {
            ((DataHubHandler) holder.dataHubHandler).parseMasterData((Context) holder.context, ((DataHubPreference) holder.dataHubPreference).getAdsResponse(), null);
        } else {
            ((DataHubHandler) holder.dataHubHandler).parseMasterData((Context) holder.context, ((DataHubConstant) holder.dataHubConstant).parseAssetData(), null);
        }
    }

    @Override
    public final void onResponseObtained(int type, Object object) {
        AppLog.log("response version OK "+object);
        System.out.println("EngineHandler.initServices ....222.." + object.toString());
        Log.d("hello test override", "Hello onResponseObtained override 001");
        ((DataHubHandler) holder.dataHubHandler).parseVersionData((Context) holder.context, object.toString(), new MasterRequestHandler(this, object));
    }
}
