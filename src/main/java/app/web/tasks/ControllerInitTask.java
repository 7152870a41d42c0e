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
    com.ironsource.sdk.controller.g_2 localManager = this.manager;
    // a is assigned before h() and f's calls run. If any step throws, the stack trace goes to e
    // and the later steps are skipped, possibly leaving a already set.
    try
    {
      localManager.a = com.ironsource.sdk.controller.g_2.a(localManager, this.context, this.config, this.service, this.handler);
      localManager.a.h();
      localManager.f.a();
      localManager.f.b();
      return;
    }
    catch (Exception localException)
    {
      localManager.e(Log.getStackTraceString(localException));
    }
  }
}
