/*
 * Entry activity that registers itself in GameInfo, creates the Impl_4399sy adapter and forwards
 * each lifecycle callback to it. Its main-thread handler is the adapter's only way back: message
 * 10000 marks the version check done and starts login with the same handler, and every other
 * message is flattened into an EVENT_SDK_MESSAGE string for the Lua scripts. Because sdk is
 * static, each new activity's onCreate replaces the adapter that earlier code reached.
 */
package com.sy4399.sxbb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalralor.sdk.Impl_4399sy;
import com.dalralor.x1.Channel;
import com.dalralor.x1.GameInfo;
import com.dalralor.x1.Sdk;

/**
 * The start: creates the channel adapter and hands its messages on to the game's scripts.
 */
public class MainActivity extends Activity {

  // where the game's scripts reach the Sdk, and the handler that they hand to its login and checkVersion
  public static Sdk sdk;

  /**
   * The handler is bound to the main looper, so handleMessage runs on the UI thread whichever
   * thread sends the message.
   */
  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 10000) {
        GameInfo.setCheckDone(true);
        // The handler passes itself, so the login's messages come back through this same
        // handleMessage.
        sdk.login(this);
      } else {
        // Example: what=20000, arg1=0, arg2=0 and args "Ann^^1001" give
        // "what=20000&arg1=0&arg2=0&args=Ann^^1001". A message with no args entry gives "args="
        // with nothing after it, and the values are inserted unescaped.
        Channel.sendMessageToLua("EVENT_SDK_MESSAGE", "what=" + msg.what + "&arg1=" + msg.arg1
            + "&arg2=" + msg.arg2 + "&args=" + msg.getData().getString("args", ""));
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This is set before the adapter is created, so anything it reads through GameInfo already
    // sees this activity.
    GameInfo.setCurrentActivity(this);
    sdk = new Impl_4399sy();
    // init gets the handler only after sdk is assigned, so a message 10000 that arrives later can
    // call sdk.login.
    sdk.init(handler);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Each forwarding call runs after super, so the adapter sees the activity already in the new
    // state.
    sdk.onStart();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    sdk.onRestart();
  }

  @Override
  protected void onResume() {
    super.onResume();
    sdk.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    sdk.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    sdk.onStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    sdk.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    sdk.onNewIntent(intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    sdk.onActivityResult(requestCode, resultCode, data);
  }
}
