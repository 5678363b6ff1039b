/*
 * Carries strings from page scripts into Unity, each as a Candleseed message to the GameObject
 * named when the bridge was made.
 */
package com.unity3d.player;

import android.webkit.JavascriptInterface;

public class ScriptBridge
{
    /**
     * Fixed for the bridge's life; Browser.open gives the page client the same name.
     */
    private String targetObject;

    public ScriptBridge(String targetObject)
    {
        this.targetObject = targetObject;
    }

    // Called from page scripts by this name; oversized messages are dropped
    @JavascriptInterface
    public void k5h355(final String msg)
    {
        // Strict limit: 19999 characters pass, 20000 are dropped; a null msg throws.
        if(msg.length()<20000)
        UnityPlayer.UnitySendMessage(targetObject, "Candleseed", msg);
    }
}
