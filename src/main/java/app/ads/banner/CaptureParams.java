package app.ads.banner;

import listener.ResponseListener;
import logging.AppLog;
import startup.AppStartupChecker;

import engine.app.server.v2.DataHubConstant;

/**
 * Result of the engine's master-config request: a response is parsed (and cached) as the master
 * config; on failure the cached config, else the bundled one, is parsed instead.
 */
public final class CaptureParams implements ResponseListener {
    public final AppStartupChecker holder;
    public final int kind;

    public CaptureParams(AppStartupChecker holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResponseObtained(int type, Object response) {
        AppLog.log("response master OK " + response);
        holder.dataHubHandler.parseMasterData(holder.context, String.valueOf(response), null);
        holder.configReady();
    }

    @Override
    public void onResponseFailed(int type, String error) {
        AppLog.log("response master ERROR " + error);
        String cached = holder.dataHubPreference.getAdsResponse();
        if (!cached.equalsIgnoreCase(DataHubConstant.KEY_NA)) {
            holder.dataHubHandler.parseMasterData(holder.context, cached, null);
        } else {
            holder.dataHubHandler.parseMasterData(holder.context, holder.dataHubConstant.parseAssetData(), null);
        }
        holder.configReady();
    }
}
