/*
 * Handles two asynchronous results during app startup: the install referrer connection outcome and
 * the cross-promotional banner response. Both paths read and write shared state through the
 * AppStartupChecker given at construction, including its referrer client, preferences, data-hub
 * handler and context. A successful referrer read stores the referrer and updates the startup
 * state. A banner response is parsed directly, and a failed request falls back to the cached
 * banner when one is stored.
 */
package app.ads.banner;

import android.content.Context;
import android.os.Bundle;

import startup.AppStartupChecker;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubPreference;

import listener.ResponseListener;
import logging.AppLog;

public final class ReferrerResponseListener
        implements ResponseListener {

    public final AppStartupChecker holder;

    public ReferrerResponseListener(AppStartupChecker appStartupChecker) {
        holder = appStartupChecker;
    }

    public void onReferrerSetupFinished(int responseCode) {
        // Only code 0 reads the referrer. The log texts name -1, 1, 2 and 3 as disconnected,
        // unavailable, not supported and developer error, and any other code is ignored.
        if (responseCode != -1) {
            if (responseCode != 0) {
                if (responseCode != 1) {
                    if (responseCode == 2) {
                        AppLog.log("EngineHandler New InstallReferrer Response.FEATURE_NOT_SUPPORTED");
                    } else if (responseCode == 3) {
                        AppLog.log("EngineHandler New InstallReferrer Response.DEVELOPER_ERROR");
                    }
                } else {
                    AppLog.log("EngineHandler New InstallReferrer Response.SERVICE_UNAVAILABLE");
                }
            } else {
                try {
                    com.android.installreferrer.api.ReferrerDetails details = this.holder.installReferrerClient.getInstallReferrer();
                    // The referrer is saved before updateReferrerState is called. Any exception in
                    // this block instead stores "NA" as the referrer and marks the referral as not
                    // registered.
                    String string = details.getInstallReferrer();
                    AppLog.log("EngineHandler New InstallReferrer response ok.. " + string + "  " + details.getReferrerClickTimestampSeconds() + "  " + details.getInstallBeginTimestampSeconds() + "  " + details.getGooglePlayInstantParam() + "  " + ((GCMPreferences) holder.gcmPreferences).getReferalRegister() + "  " + ((GCMPreferences) holder.gcmPreferences).getreferrerId());
                    ((GCMPreferences) holder.gcmPreferences).setreferrerId(string);
                    AppStartupChecker.updateReferrerState(holder);
                    // Close the install referrer connection.
                    this.holder.installReferrerClient.endConnection();
                } catch (Exception e) {
                    ((GCMPreferences) holder.gcmPreferences).setreferrerId("NA");
                    ((GCMPreferences) holder.gcmPreferences).setReferalRegister(Boolean.FALSE);
                }
            }
        } else {
            AppLog.log("EngineHandler New InstallReferrer Response.SERVICE_DISCONNECTED");
        }
    }

    @Override
    public void onResponseFailed(int type, String responseString) {
        AppLog.log("response cpbr Failed "+responseString+" :type "+type);
        // KEY_NA means no banner is cached; otherwise the cached string is parsed as if it had
        // just arrived, with no callback.
        if (!(((DataHubPreference) holder.dataHubPreference).getDataHubCrossPromotionalBanner().equalsIgnoreCase(DataHubConstant.KEY_NA))) {
            ((DataHubHandler) holder.dataHubHandler).parseCrossPromotionalData((Context) holder.context, ((DataHubPreference) holder.dataHubPreference).getDataHubCrossPromotionalBanner(), null);
        }
    }

    @Override
    public void onResponseObtained(int type, Object object) {
        AppLog.log("response cpbr OK "+object.toString()+" :"+type);
        AppLog.log("response cpbr OK long "+object.toString());

        ((DataHubHandler) holder.dataHubHandler).parseCrossPromotionalData((Context) holder.context, object.toString(), null);
    }
}
