/*
 * Carries out the two service calls that DataHubHandler's master-request flow can trigger. Each
 * builds a ServiceRequest on the startup checker's context and posts a new DataRequest only when
 * canRequest() allows it. The cross-promotion call uses request code 10, a
 * ReferrerResponseListener and the cross-promotion URL. The master call uses code 1, a
 * CaptureParams listener and the master URL. Both read the AppStartupChecker from owner.holder,
 * whose context must be a Context for the cast to succeed.
 */
package app.ads.banner;

import android.content.Context;
import android.util.Log;

import logging.AppLog;
import engine.app.rest.request.DataRequest;
import engine.app.server.v2.DataHubHandler;
import network.ServiceRequest;
import startup.AppStartupChecker;

public final class MasterRequestHandler implements DataHubHandler.MasterRequestListener {
    public final VersionResponseListener owner;
    public final Object source;

    public MasterRequestHandler(VersionResponseListener owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void callCrossPromotionalBanner() {
        Log.d("hello test override", "Hello onResponseObtained override 003");
        AppLog.log("checking version flow doCrossPromotionalBannerRequest");
        AppStartupChecker holder = this.owner.holder;
        DataRequest request = new DataRequest();
        ReferrerResponseListener listener = new ReferrerResponseListener(holder);
        Context context = (Context) holder.context;
        ServiceRequest serviceRequest = new ServiceRequest(context, listener, 10);
        if (serviceRequest.canRequest()) {
            // The URL and request code come from the ServiceRequest itself, so the code given to
            // its constructor is the one posted.
            serviceRequest.client.post(serviceRequest.crossPromotionUrl, request, serviceRequest.requestCode);
        }
    }

    @Override
    public void callMasterService() {
        Log.d("hello test override", "Hello onResponseObtained override 002");
        // source appears only in this console line.
        System.out.println("EngineHandler.initServices ....22233.." + this.source.toString());
        AppLog.log("checking version flow domasterRequest");
        AppStartupChecker holder = this.owner.holder;
        DataRequest request = new DataRequest();
        CaptureParams listener = new CaptureParams(holder, 0);
        Context context = (Context) holder.context;
        ServiceRequest serviceRequest = new ServiceRequest(context, listener, 1);
        if (serviceRequest.canRequest()) {
            serviceRequest.client.post(serviceRequest.masterUrl, request, serviceRequest.requestCode);
        }
    }
}
