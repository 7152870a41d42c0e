package engine.app.server.v4;

/**
 * One provider of an ad slot's waterfall: which network, its ad unit id, and for in-house ads the
 * creative source and click link.
 */
public class AdsProviders {
    public String provider_id;
    public String ad_id;
    public String src;
    public String clicklink;
}
