// Stand-in for an ironSource SDK class (not served by any registry) that the copied ironSource code in app/web/tasks names in its own package; written from its callers.
package app.web.tasks;

/**
 * Listener of the ironSource web controller page: load errors and render-process loss.
 */
public interface AdViewHolder {
  void onLoadError(String message);

  void onRenderProcessGone(String reason);
}
