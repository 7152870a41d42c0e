package http;

import java.util.List;

/** Hooks around an HTTP exchange: request sent, cookies loaded and saved, authentication asked. */
public interface ExchangeHooks {
    void onRequestSent(RequestSentEvent event);

    List loadForRequest(Url url);

    void saveFromResponse(Url url, List cookies);

    HttpRequest authenticate(RouteInfo route, HttpResponse response);
}
