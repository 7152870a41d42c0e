package http;

/** The route a connection took: the address it reached. */
public class RouteInfo {
    public final String address;

    public RouteInfo(String address) {
        this.address = address;
    }
}
