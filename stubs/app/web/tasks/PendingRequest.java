// Stand-in for an ironSource SDK class (not served by any registry) that the copied ironSource code in app/web/tasks names in its own package; written from its callers.
package app.web.tasks;

/**
 * The ad the web controller is showing: its product type and name.
 */
public final class PendingRequest {
  public com.ironsource.sdk.g.d_2.e type;
  public String name;
}
