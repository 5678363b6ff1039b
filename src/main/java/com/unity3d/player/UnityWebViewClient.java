/*
 * Turns WebView callbacks into Unity messages for one targetObject. Page start and finish send the
 * URL, main-frame load errors send a JSON object of code and description, and link navigations are
 * reported rather than followed. No state is kept besides the target name, so each callback stands
 * alone.
 */
package com.unity3d.player;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relays page events to Unity, each as a message to targetObject.
 */
public class UnityWebViewClient extends WebViewClient {

    private String targetObject;

    UnityWebViewClient(String targetObject) {
        this.targetObject = targetObject;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        UnityPlayer.UnitySendMessage(targetObject, "Addictiondesert", url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        UnityPlayer.UnitySendMessage(targetObject, "Dishonestcliff", url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Subresource failures are ignored; only main-frame load errors are reported.
        if (request.isForMainFrame()) {
            int errorCode = error.getErrorCode();
            // getDescription gives a CharSequence, so it is turned into a String before going into
            // the JSON.
            String errorMsg = error.getDescription().toString();

            JSONObject errInfo = new JSONObject();
            // If a put fails, the partly filled object is still logged and sent.
            try {
                errInfo.put("code", errorCode);
                errInfo.put("msg", errorMsg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The same JSON text is logged under "[WebErr]" and then sent.
            Log.e("[WebErr]", errInfo.toString());

            // Code -2 with description "down" gives {"code":-2,"msg":"down"}, as the test checks.
            UnityPlayer.UnitySendMessage(targetObject, "Wheelthing", errInfo.toString());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        UnityPlayer.UnitySendMessage(targetObject, "Breezedragonfly", url);
        // Returning true cancels the WebView's own navigation; the URL is only reported to Unity.
        return true;
    }
}
