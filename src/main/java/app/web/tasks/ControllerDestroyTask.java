/*
 * Runnable that calls d() on manager.a when run.
 */
package app.web.tasks;

public final class ControllerDestroyTask
  implements Runnable
{
  public com.ironsource.sdk.controller.g_2 manager;
  
  @Override
  public final void run()
  {
    this.manager.a.d();
  }
}
