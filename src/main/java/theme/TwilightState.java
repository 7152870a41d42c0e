// twilight state of the location-based night mode: c sunset/sunrise values and their expiry.
package theme;

public class TwilightState {
    public boolean a;
    public long b;
}
