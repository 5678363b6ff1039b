// Stand-in for Unity's UnityPlayer: logs each message.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

  public static Activity currentActivity;

  /**
   * Only logs "method message" under the GameObject name; real Unity calls that method on the
   * named GameObject.
   */
  public static void UnitySendMessage(String gameObject, String methodName, String message) {
    Log.i(gameObject, methodName + " " + message);
  }
}
