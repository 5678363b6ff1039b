/*
 * Opens a full-screen WebView over Unity's current activity, wiring a UnityWebViewClient and a
 * ScriptBridge to the same targetObject so page events and script calls reach one GameObject.
 */
package com.unity3d.player;

import android.app.Activity;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;

// Unity calls open; page scripts call Unity.k5h355(msg)
public class Browser {

  public static void open(String targetObject, String url) {
    Activity activity = UnityPlayer.currentActivity;
    // WebView must be built on the UI thread, so the work is posted there and open may return
    // before the page exists.
    activity.runOnUiThread(() -> {
      WebView webView = new WebView(activity);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.setWebViewClient(new UnityWebViewClient(targetObject));
      webView.addJavascriptInterface(new ScriptBridge(targetObject), "Unity");
      activity.addContentView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      webView.loadUrl(url);
    });
  }
}
