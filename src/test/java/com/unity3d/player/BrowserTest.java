/*
 * Runs under Robolectric. Setup points UnityPlayer.currentActivity at a test activity, opens a
 * page, then takes the WebView and its client from the activity's content view. Each test drives
 * callbacks directly and compares, in order, the messages the stub logged under the "Page" tag.
 */
package com.unity3d.player;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.*;
import org.junit.*;
import org.robolectric.*;

@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class BrowserTest {

  WebView view;
  WebViewClient client;

  @Before
  public void opensPage() {
    UnityPlayer.currentActivity = Robolectric.setupActivity(android.app.Activity.class);
    Browser.open("Page", "http://a/");
    // The test thread is the UI thread, so runOnUiThread ran the lambda at once and the WebView is
    // already in place.
    view = (WebView) shadowOf(UnityPlayer.currentActivity).getContentView();
    assertTrue(view.getSettings().getJavaScriptEnabled());
    assertEquals("http://a/", shadowOf(view).getLastLoadedUrl());
    client = shadowOf(view).getWebViewClient();
  }

  void sent(String... messages) {
    // Compares the whole list, so an extra or missing message fails the test.
    assertEquals(java.util.List.of(messages), org.robolectric.shadows.ShadowLog.getLogsForTag("Page").stream().map(log -> log.msg).toList());
  }

  @Test
  public void reportsPageEventsAndLinks() {
    client.onPageStarted(view, "a", null);
    client.onPageFinished(view, "b");
    assertTrue(client.shouldOverrideUrlLoading(view, "c"));
    sent("Addictiondesert a", "Dishonestcliff b", "Breezedragonfly c");
  }

  @Test
  public void reportsMainFrameErrorsOnly() {
    // With deep stubs isForMainFrame returns false, so the first onReceivedError call must send
    // nothing.
    WebResourceRequest request = mock(WebResourceRequest.class, RETURNS_DEEP_STUBS);
    WebResourceError error = mock(WebResourceError.class);
    when(error.getErrorCode()).thenReturn(-2);
    when(error.getDescription()).thenReturn("down");
    client.onReceivedError(view, request, error);
    when(request.isForMainFrame()).thenReturn(true);
    client.onReceivedError(view, request, error);
    sent("Wheelthing {\"code\":-2,\"msg\":\"down\"}");
  }

  @Test
  public void bridgeDropsOversizedMessages() {
    var bridge = (ScriptBridge) shadowOf(view).getJavascriptInterface("Unity");
    // Adding one more "x" makes exactly 20000 characters, the first length that is dropped.
    String longest = "x".repeat(19999);
    bridge.k5h355(longest + "x");
    bridge.k5h355(longest);
    sent("Candleseed " + longest);
  }
}
