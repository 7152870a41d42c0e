package capture;

import http.HttpRequest;
import http.RouteInfo;
import http.HttpResponse;
import http.Url;

import java.util.List;

/** Hooks around an HTTP exchange: request sent, cookies loaded and saved, authentication asked. */
public interface CaptureParams {
    void onRequestSent(CaptureEvent event);

    List loadForRequest(Url url);

    void saveFromResponse(Url url, List cookies);

    HttpRequest authenticate(RouteInfo route, HttpResponse response);
}
