/*
 * Connects a WebView to the controller w_2. Page-finish and URL-loading events are passed on to
 * the controller, load errors and renderer crashes are reported through its AdViewHolder, and
 * requests for mraid.js are answered from a local file. Every callback logs its event before
 * acting.
 */
package app.web.tasks;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.sdk.utils.Logger;

import app.common.AdsLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;

public final class ControllerWebViewClient
  extends WebViewClient {
  public final com.ironsource.sdk.controller.w_2 controller;
  
  public ControllerWebViewClient(com.ironsource.sdk.controller.w_2 controller) {
    this.controller = controller;
  }
  
  @Override
  public final void onPageFinished(WebView view, String url) {
    Logger.i("onPageFinished", url);
    if ((url.contains("adUnit")) || (url.contains("index.html"))) {
      this.controller.b(com.ironsource.sdk.controller.w_2.m("pageFinished"));
    }
    super.onPageFinished(view, url);
  }
  
  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    Logger.i("onPageStarted", url);
    super.onPageStarted(view, url, favicon);
  }
  
  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    Logger.i("onReceivedError", failingUrl + " " + description);
    // Errors for any other URL are only logged and passed to the default handler.
    if (failingUrl.contains("mobileController.html")) {
      AdViewHolder viewHolder = this.controller.U;
      if (viewHolder != null) {
        viewHolder.onLoadError("controller html - web-view receivedError on loading - " + description + " (errorCode: " + errorCode + ")");
      }
    }
    super.onReceivedError(view, errorCode, description, failingUrl);
  }
  
  @Override
  @TargetApi(26)
  public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
    Log.e(controller.h, "Chromium process crashed - detail.didCrash(): " + detail.didCrash());
    String reason = detail.didCrash() ? "Render process was observed to crash"
        : "Render process was killed by the system";
    AdViewHolder viewHolder = controller.U;
    if (viewHolder != null) {
      viewHolder.onRenderProcessGone(reason);
    }
    // With a pending request in o_3, the close listener is asked to close first. A RenderCrashTask
    // carrying the request's type and name is then handed to k, but only when h accepts the type.
    if (controller.o_3 != null) {
      com.ironsource.sdk.j.g_2 closeListener = controller.k0;
      if (closeListener != null) {
        closeListener.onCloseRequested();
      }
      PendingRequest pendingRequest = controller.o_3;
      com.ironsource.sdk.g.d_2.e type = pendingRequest.type;
      String name = pendingRequest.name;
      if (controller.h(type.toString())) {
        RenderCrashTask crashTask = new RenderCrashTask();
        crashTask.controller = controller;
        crashTask.type = type;
        crashTask.name = name;
        controller.k(crashTask);
      }
    }
    // Returning true tells the WebView the crash was handled, so the app process is not killed
    // with it.
    return true;
  }
  
  @Override
  public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
    Logger.i("shouldInterceptRequest", url);
    boolean isMraid = false;
    try {
      // getFile keeps the query, so /js/mraid.js?v=2 matches too; a malformed URL leaves isMraid
      // false.
      isMraid = new URL(url).getFile().contains("mraid.js");
    } catch (MalformedURLException ignored) {}
    if (isMraid) {
      // If G is /cache, the served file is /cache/mraid.js.
      String path = AdsLog.concat(new StringBuilder().append(this.controller.G), File.separator, "mraid.js");
      File file = new File(path);
      // The opened file is served; if the file is missing, the request falls through to the
      // default.
      try {
        return new WebResourceResponse("text/javascript", "UTF-8", new FileInputStream(file));
      } catch (FileNotFoundException ignored) {}
    }
    return super.shouldInterceptRequest(view, url);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    Logger.i("shouldOverrideUrlLoading", url);
    try {
      // When f claims the URL, i() runs and the WebView does not load it; if either throws, the
      // trace is printed and the default handler decides.
      if (controller.f(url)) {
        controller.i();
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return super.shouldOverrideUrlLoading(view, url);
  }
}
