package app.web.tasks;

import android.content.Context;
import android.util.Log;

public final class ControllerInitTask
  implements Runnable
{
  public Context context;
  public com.ironsource.sdk.controller.c_2 config;
  public com.ironsource.sdk.service.d_2 service;
  public com.ironsource.sdk.controller.j_2 handler;
  public com.ironsource.sdk.controller.g_2 manager;
  
  @Override
  public final void run()
  {
    // a is assigned before h() and f's calls run. If any step throws, the stack trace goes to
    // manager.e and the later steps are skipped, possibly leaving a already set.
    try
    {
      manager.a = com.ironsource.sdk.controller.g_2.a(manager, this.context, this.config, this.service, this.handler);
      manager.a.h();
      manager.f.a();
      manager.f.b();
      return;
    }
    catch (Exception e)
    {
      manager.e(Log.getStackTraceString(e));
    }
  }
}
