// Stand-in for an ironSource SDK class (not served by any registry) that the copied ironSource code in app/web/tasks names in its own package; written from its callers.
package app.web.tasks;

/**
 * Reports to the controller that the shown ad ended because the render process went away.
 */
public final class RenderCrashTask implements Runnable {
  public com.ironsource.sdk.controller.w_2 controller;
  public com.ironsource.sdk.g.d_2.e type;
  public String name;

  @Override
  public final void run() {
    this.controller.a(this.type, this.name);
  }
}
