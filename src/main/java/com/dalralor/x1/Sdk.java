/*
 * Defines the contract between the game and one channel SDK adapter. MainActivity creates a
 * subclass, calls init with its main-thread handler and forwards each activity lifecycle callback
 * to the matching hook here. The Handler passed to init, checkVersion and login is MainActivity's
 * handler, whose handleMessage turns messages into Lua events, or into a login for message 10000.
 * The lifecycle hooks do nothing by default, so an adapter overrides only the ones its SDK needs.
 */
package com.dalralor.x1;

import android.content.Intent;
import android.os.Handler;

import java.util.Map;

/**
 * Base of the channel adapters: the game drives its channel SDK through these calls.
 */
public abstract class Sdk {

  /**
   * MainActivity ignores the returned boolean.
   */
  public abstract boolean init(Handler handler);

  public abstract boolean hasVersionUpdate();

  public abstract void checkVersion(Handler handler);

  public abstract void login(Handler handler);

  /**
   * The tests call this before a login that is meant to switch accounts.
   */
  public abstract void prepareForRelogin();

  public abstract boolean canBackToLogin();

  public abstract boolean isSurportFunc(String funcName);

  public abstract void invoke();

  public abstract void invokeExt(String funcName);

  public abstract void charge(String money);

  public abstract boolean hasUserCenter();

  public abstract void openUserCenter();

  public abstract String getResourceUrl();

  public abstract String getServerListUrl();

  public abstract String getVersionUpdateUrl();

  public abstract String getAccountInfoUrl();

  public abstract String getPlatformId();

  /**
   * The map values are strings keyed by names such as role_id, name, level and server_name in the
   * tests.
   */
  public abstract void onCreateRole(int serverId, Map<String, String> params);

  public abstract void onLevelChanged(int level);

  public abstract void onSelectServer(Map<String, String> params);

  public abstract void onLoginToGame(int serverId, Map<String, String> params);

  public abstract void onRoleListReceived(Map<String, String> params);

  public abstract void showExitDialog(boolean exit);

  public abstract void onExitGameConfirm(String params);

  public abstract void openGM(int gm_id, int class_id);

  public abstract void scanQrcodeToLogin();

  public abstract void uploadFNImage(String imagePath, String imageType, String imageId);

  public abstract void checkFNImage(String imageUrl, String imageId);

  /**
   * MainActivity calls each hook from the matching Activity callback, after super, and passes the
   * arguments through unchanged.
   */
  public void onNewIntent(Intent intent) {
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  public void onStart() {
  }

  public void onRestart() {
  }

  public void onStop() {
  }

  public void onPause() {
  }

  public void onResume() {
  }

  public void onDestroy() {
  }
}
