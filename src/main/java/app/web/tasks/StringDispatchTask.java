/*
 * Runnable that passes the stored string and c_2 listener to manager.a.a when run.
 */
package app.web.tasks;

public final class StringDispatchTask
  implements Runnable
{
  public String data;
  public com.ironsource.sdk.j.a.c_2 listener;
  public com.ironsource.sdk.controller.g_2 manager;
  
  @Override
  public final void run()
  {
    this.manager.a.a(this.data, this.listener);
  }
}
