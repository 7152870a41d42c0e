/*
 * Runnable that passes the stored app key, user id, source and c_2 listener to manager.a.a when
 * run.
 */
package app.web.tasks;

public final class ReportRequestTask
  implements Runnable
{
  public String appKey;
  public String userId;
  public com.ironsource.sdk.g.c_2 source;
  public com.ironsource.sdk.j.a.c_2 listener;
  public com.ironsource.sdk.controller.g_2 manager;
  
  @Override
  public final void run()
  {
    this.manager.a.a(this.appKey, this.userId, this.source, this.listener);
  }
}
