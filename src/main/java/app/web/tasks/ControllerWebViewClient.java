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

/**
 * WebView client for the w_2 controller page; it logs page, error and render-process events and
 * passes some of them on to that controller.
 */
public final class ControllerWebViewClient
  extends WebViewClient {
  public final com.ironsource.sdk.controller.w_2 controller;
  
  public ControllerWebViewClient(com.ironsource.sdk.controller.w_2 paramController) {
    this.controller = paramController;
  }
  
  @Override
  public final void onPageFinished(WebView paramWebView, String paramString) {
    Logger.i("onPageFinished", paramString);
    // Only URLs containing "adUnit" or "index.html" notify the controller; other finished loads
    // are only logged.
    if ((paramString.contains("adUnit")) || (paramString.contains("index.html"))) {
      this.controller.b(com.ironsource.sdk.controller.w_2.m("pageFinished"));
    }
    super.onPageFinished(paramWebView, paramString);
  }
  
  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
    Logger.i("onPageStarted", paramString);
    super.onPageStarted(paramWebView, paramString, paramBitmap);
  }
  
  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
    Logger.i("onReceivedError", paramString2 + " " + paramString1);
    // Load errors reach U only for the controller html page; errors on other resources are only
    // logged.
    if (paramString2.contains("mobileController.html")) {
      AdViewHolder localAdViewHolder = this.controller.U;
      if (localAdViewHolder != null) {
        localAdViewHolder.onLoadError("controller html - web-view receivedError on loading - " + paramString1 + " (errorCode: " + paramInt + ")");
      }
    }
    super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
  }
  
  @Override
  @TargetApi(26)
  public final boolean onRenderProcessGone(WebView paramWebView, RenderProcessGoneDetail paramRenderProcessGoneDetail) {
    com.ironsource.sdk.controller.w_2 localController = this.controller;
    Log.e(localController.h, "Chromium process crashed - detail.didCrash(): " + paramRenderProcessGoneDetail.didCrash());
    String reason = paramRenderProcessGoneDetail.didCrash() ? "Render process was observed to crash"
        : "Render process was killed by the system";
    AdViewHolder localAdViewHolder = localController.U;
    if (localAdViewHolder != null) {
      localAdViewHolder.onRenderProcessGone(reason);
    }
    // The pending-request follow-up runs only when o_3 is set; U is notified either way.
    if (localController.o_3 != null) {
      com.ironsource.sdk.j.g_2 closeListener = localController.k0;
      if (closeListener != null) {
        closeListener.onCloseRequested();
      }
      PendingRequest pendingRequest = localController.o_3;
      com.ironsource.sdk.g.d_2.e type = pendingRequest.type;
      String name = pendingRequest.name;
      // The crash task is queued only if h accepts the pending request's type name.
      if (localController.h(type.toString())) {
        RenderCrashTask crashTask = new RenderCrashTask();
        crashTask.controller = localController;
        crashTask.type = type;
        crashTask.name = name;
        localController.k(crashTask);
      }
    }
    // Returning true tells WebView the renderer loss was handled, so the app process is not killed
    // along with it.
    return true;
  }
  
  @Override
  public final WebResourceResponse shouldInterceptRequest(WebView paramWebView, String paramString) {
    Logger.i("shouldInterceptRequest", paramString);
    // A malformed URL leaves this false, so the request gets the default handling.
    boolean bool = false;
    try {
      bool = new URL(paramString).getFile().contains("mraid.js");
    } catch (MalformedURLException localMalformedURLException) {}
    if (bool) {
      String str = AdsLog.concat(new StringBuilder().append(this.controller.G), File.separator, "mraid.js");
      File localFile = new File(str);
      // The opened file is served; if the file is missing, the request falls through to the
      // default.
      try {
        return new WebResourceResponse("text/javascript", "UTF-8", new FileInputStream(localFile));
      } catch (FileNotFoundException localFileNotFoundException) {}
    }
    return super.shouldInterceptRequest(paramWebView, paramString);
  }
  
  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
    com.ironsource.sdk.controller.w_2 localController = this.controller;
    Logger.i("shouldOverrideUrlLoading", paramString);
    // A true result from f means the controller took the URL and WebView must not load it; any
    // exception falls back to default loading.
    try {
      if (localController.f(paramString)) {
        localController.i();
        return true;
      }
    } catch (Exception localException) {
      localException.printStackTrace();
    }
    return super.shouldOverrideUrlLoading(paramWebView, paramString);
  }
}
