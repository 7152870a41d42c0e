package engine.app.server.v4;

/**
 * A per-event override of the navigation full-ad count: after eventCount navigations of
 * pageEvent, a full ad shows.
 */
public class PageEvents {
    public String pageEvent;
    public String eventCount;
}
