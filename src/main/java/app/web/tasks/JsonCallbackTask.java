/*
 * Runnable that passes the stored JSON object and d_2 listener to manager.a.a when run.
 */
package app.web.tasks;

import org.json.JSONObject;

public final class JsonCallbackTask
  implements Runnable
{
  public JSONObject json;
  public com.ironsource.sdk.j.a.d_2 listener;
  public com.ironsource.sdk.controller.g_2 manager;
  
  @Override
  public final void run()
  {
    this.manager.a.a(this.json, this.listener);
  }
}
