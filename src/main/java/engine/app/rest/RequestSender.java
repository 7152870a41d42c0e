/*
 * Sends one JSON POST per call through a shared OkHttp client and reports back to a
 * ResponseListener on the main thread, tagged with the caller's request type. post, execute and
 * sendRequest all take the same path: a null URL fails at once; otherwise the body is filled from
 * the context, overridden by whichever of notificationId, gcmId and subType are set on this
 * sender, and queued asynchronously. A non-2xx status, an I/O error and an invalid URL all arrive
 * as onResponseFailed with a short message.
 */
package engine.app.rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import engine.app.rest.request.DataRequest;
import listener.ResponseListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a DataRequest as JSON to the engine server and hands the body (or the failure) to the
 * listener on the main thread, tagged with the request type.
 */
public class RequestSender {
    /**
     * Shared by every sender and created lazily under the class lock, so all requests reuse one
     * client and its connection pool.
     */
    private static OkHttpClient client;

    public final Context context;
    public final ResponseListener listener;
    /** Extra fields sent with the request, set by the caller before sending. */
    public String notificationId;
    public String gcmId;
    public String subType;

    public RequestSender(Context context, ResponseListener listener) {
        // Keeps the application context when there is one, so a sender does not hold on to an
        // Activity.
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public void post(String url, DataRequest request, int type) {
        sendRequest(url, request, type);
    }

    public void execute(String url, DataRequest request, int type) {
        sendRequest(url, request, type);
    }

    public void sendRequest(String url, DataRequest request, final int type) {
        if (url == null) {
            deliverFailure(type, "no engine server configured");
            return;
        }
        // A null request is replaced by an empty DataRequest, so the context fill and the
        // overrides still apply.
        DataRequest body = request == null ? new DataRequest() : request;
        body.fill(context);
        if (notificationId != null) body.notification_id = notificationId;
        if (gcmId != null) body.gcm_id = gcmId;
        if (subType != null) body.type = subType;
        Request httpRequest;
        try {
            // Request.Builder.url throws for a malformed URL; it is caught below and reported as a
            // failure instead of crashing the caller.
            httpRequest = new Request.Builder().url(url)
                    .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json; charset=utf-8")))
                    .build();
        } catch (Exception e) {
            deliverFailure(type, String.valueOf(e.getMessage()));
            return;
        }
        client().newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(type, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Reads the whole body as a string, using "" when the response has no body.
                    String text = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        deliverSuccess(type, text);
                    } else {
                        // The failure message carries the status, for example "HTTP 404".
                        deliverFailure(type, "HTTP " + response.code());
                    }
                } catch (IOException e) {
                    deliverFailure(type, String.valueOf(e.getMessage()));
                } finally {
                    // Closing in finally releases the connection whether the read succeeded or
                    // failed.
                    response.close();
                }
            }
        });
    }

    private void deliverSuccess(final int type, final String body) {
        if (listener == null) return;
        // OkHttp runs callbacks on its own threads, so results are posted to the main looper; with
        // a null listener they are dropped.
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponseObtained(type, body));
    }

    private void deliverFailure(final int type, final String message) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponseFailed(type, message));
    }
}
