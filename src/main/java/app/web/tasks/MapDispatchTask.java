/*
 * Runnable that passes the stored source, parameter map and c_2 listener to manager.a.b when run.
 */
package app.web.tasks;

import java.util.Map;

public final class MapDispatchTask
  implements Runnable
{
  public com.ironsource.sdk.g.c_2 source;
  public Map params;
  public com.ironsource.sdk.j.a.c_2 listener;
  public com.ironsource.sdk.controller.g_2 manager;
  
  @Override
  public final void run()
  {
    this.manager.a.b(this.source, this.params, this.listener);
  }
}
