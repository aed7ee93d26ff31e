/*
 * Robolectric tests that start MainActivity, let the Impl_4399sy adapter drive SsjjFNSDK, and
 * check the results through log lines. Events sent to Lua show up under LuaEngine.TAG, and
 * SsjjFNSDK calls under its own TAG. Logins reach AccountServer because the http.proxyPort system
 * property points at it. await waits for asynchronous results by idling the main looper until the
 * wanted line is logged. setUp restores the static SsjjFNSDK, FNConfig and GameInfo values that
 * tests change, and tearDown closes the activity that a test started.
 */
package com.sy4399.sxbb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.dalralor.lua.LuaEngine;
import com.dalralor.server.AccountServer;
import com.dalralor.x1.GameInfo;
import com.dalralor.x1.Sdk;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.platform.FNConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * This is the Lua line for what 20000 with arg1 0, the successful login; arg2 and args follow
   * it.
   */
  private static final String LOGIN_DONE = "EVENT_SDK_MESSAGE what=20000&arg1=0";
  /**
   * The field is static, so one AccountServer serves the whole class and is started only on the
   * first setUp.
   */
  private static HttpServer accountServer;

  private ActivityController<MainActivity> controller;
  private Sdk sdk;

  @Before
  public void setUp() throws Exception {
    if (accountServer == null) {
      accountServer = AccountServer.start();
    }
    // The port is set again before each test because accountServerFailureFailsLogin points the
    // proxy at a closed port and at another server; without this, later tests would keep those
    // ports.
    System.setProperty("http.proxyPort", String.valueOf(accountServer.getAddress().getPort()));
    FNConfig.fn_gameId = "YOUR_GAME_ID";
    SsjjFNSDK.loginUser = user("Ann", "1001", "7");
    SsjjFNSDK.loginCancelled = false;
    // supportedFuncs is a Set, so adding again does nothing harmful; it brings back the entries
    // that functionSupport and reloginWithoutSwitchUserLogsOutFirst remove.
    SsjjFNSDK.supportedFuncs.add(SsjjFNTag.FUNC_switchUser);
    SsjjFNSDK.supportedFuncs.add("openQRScan");
    GameInfo.setCheckDone(false);
    GameInfo.setIsIngame(false);
    GameInfo.setAccount("");
    // "4399_1001" equals the account Ann logs in as, which the in-game warning check in
    // switchUserReloginsAndWarnsInGame relies on.
    GameInfo.setUid("4399_1001");
    GameInfo.setRoleId("r1");
    GameInfo.setServerId(5);
    GameInfo.setSDKChannel("");
  }

  @After
  public void tearDown() {
    if (controller != null) {
      controller.pause().stop().destroy();
    }
  }

  private static SsjjFNUser user(String name, String uid, String fnpidraw) {
    // The ext JSON always carries channelID 12 and the given fnpidraw; name may be null.
    return new SsjjFNUser(name, uid, "{\"channelID\":\"12\",\"fnpidraw\":\"" + fnpidraw + "\"}");
  }

  private MainActivity start() {
    // setup() runs the lifecycle from create to resume, so onCreate has already built the adapter
    // and called init.
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    // The static field is read after onCreate because each new activity replaces it.
    sdk = MainActivity.sdk;
    return controller.get();
  }

  private static List<String> logs(String tag, String prefix) {
    List<String> msgs = new ArrayList<String>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      if (item.msg.startsWith(prefix)) {
        msgs.add(item.msg);
      }
    }
    return msgs;
  }

  private static List<String> lua(String prefix) {
    return logs(LuaEngine.TAG, prefix);
  }

  // runs the main looper until the count-th log of tag starting with prefix arrives, and returns it
  private static String await(String tag, String prefix, int count) throws InterruptedException {
    // Up to 500 rounds of 20 ms, about 10 s, before failing; idle runs work posted to the main
    // looper, and the sleep gives background threads time to post.
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      List<String> hits = logs(tag, prefix);
      // count is the running total of matches, so the second login awaits 2, not 1.
      if (hits.size() >= count) {
        return hits.get(count - 1);
      }
      Thread.sleep(20);
    }
    // The failure message lists every line logged under tag, to show what arrived instead.
    throw new AssertionError("no " + prefix + " in " + logs(tag, ""));
  }

  private static String awaitLua(String prefix, int count) throws InterruptedException {
    return await(LuaEngine.TAG, prefix, count);
  }

  private String relogin(SsjjFNUser user, int count) throws InterruptedException {
    SsjjFNSDK.loginUser = user;
    // The activity's own handler is reused so that messages pass through handleMessage as they do
    // in the app.
    sdk.login(controller.get().handler);
    return awaitLua(LOGIN_DONE, count);
  }

  @Test
  public void startInitsChecksVersionAndLogsIn() throws Exception {
    start();
    String done = awaitLua(LOGIN_DONE, 1);
    // The expected args begin with the user name and uid, separated by ^^.
    assertTrue(done, done.startsWith(LOGIN_DONE + "&arg2=0&args=Ann^^1001^^"));
    assertTrue(done, done.contains("^^4399^^"));
    // The init report must appear exactly once.
    assertEquals(1, lua("EVENT_APM_REPORT code=fnsdk_init_succeed").size());
    assertTrue(GameInfo.hasCheckDone());
    // YOUR_GAME_ID is in neither prefix map of Config_4399sy, and the expected account is the uid
    // with "4399_" in front.
    assertEquals("4399_1001", GameInfo.getAccount());
  }

  @Test
  public void loginFailsWithoutAccountAndReportsCancel() throws Exception {
    // With loginUser null, SsjjFNSDK.signIn calls onLoginFailed, which is expected to arrive as
    // arg1=1.
    SsjjFNSDK.loginUser = null;
    MainActivity activity = start();
    awaitLua("EVENT_SDK_MESSAGE what=20000&arg1=1&", 1);
    assertEquals(1, lua("EVENT_APM_REPORT code=fnsdk_login_failed").size());

    // signIn checks loginCancelled before loginUser, so the cancel wins even with a null user; it
    // is expected as arg1=2.
    SsjjFNSDK.loginCancelled = true;
    sdk.login(activity.handler);
    awaitLua("EVENT_SDK_MESSAGE what=20000&arg1=2&arg2=0", 1);
    // Neither failure may set an account.
    assertEquals("", GameInfo.getAccount());
  }

  @Test
  public void loginArgsEscapeSeparators() throws Exception {
    SsjjFNSDK.loginUser = user("a=b&c^d", "10=01", "7");
    start();
    String done = awaitLua(LOGIN_DONE, 1);
    // The '=', '&' and '^' in the name and uid must come back replaced by the sequences in this
    // literal, so that the ^^ and & separators stay unambiguous.
    assertTrue(done, done.contains("&args=a439943991b439943992c439943993d^^1043994399101^^"));
  }

  @Test
  public void accountPrefixFollowsConfig() throws Exception {
    start();
    awaitLua(LOGIN_DONE, 1);

    // YOUR_NEW_GAME_ID is a key of pre_tab_map_new, so the expected tag is YOUR_NEW_PRE_TAG, then
    // "4399", then the channelID 12 from user()'s JSON.
    FNConfig.fn_gameId = "YOUR_NEW_GAME_ID"; // new prefix tag: sub channel id added
    assertTrue(relogin(user("Ann", "1001", "7"), 2).contains("^^YOUR_NEW_PRE_TAG439912^^"));
    assertEquals("YOUR_NEW_PRE_TAG439912_1001", GameInfo.getAccount());

    // YOUR_OLD_GAME_ID is a key of pre_tab_map only, so the channelID is expected to be left out.
    FNConfig.fn_gameId = "YOUR_OLD_GAME_ID"; // old prefix tag only: no sub channel id
    relogin(user("Ann", "1001", "7"), 3);
    assertEquals("YOUR_PRE_TAG4399_1001", GameInfo.getAccount());

    // The game id is in neither map, but the fnpidraw equals pre_channel_map's value for
    // xxwsanysdk, so the channelID 12 is expected again.
    FNConfig.fn_gameId = "YOUR_GAME_ID"; // no prefix tag, the anysdk channel: sub channel id added
    relogin(user("Ann", "1001", "YOUR_ANYSDK_CHANNEL_ID"), 4);
    assertEquals("439912_1001", GameInfo.getAccount());

    // This game id is in no map, so the two expected accounts below differ only by fnpidraw.
    FNConfig.fn_gameId = "FN_GAME_ID_PLACEHOLDER";
    relogin(user("Ann", "1001", "166"), 5);
    assertEquals("xxwsjzr4399_1001", GameInfo.getAccount());
    relogin(user("Ann", "1001", "378"), 6);
    assertEquals("4399_1001", GameInfo.getAccount());
  }

  @Test
  public void accountServerFailureFailsLogin() throws Exception {
    // Binding to port 0 takes a free port; closing it leaves a port that refuses connections.
    ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
    closed.close();
    System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
    start();
    // The test waits for the null-response line under tag A2 before the failed-login event.
    await("A2", "fnsdk: [blcx]: response is null", 1);
    awaitLua("EVENT_SDK_MESSAGE what=20000&arg1=1&", 1);

    // switch user, and a server that answers with a page that is no login answer
    HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // The server answers 200 with 17 bytes, the length of the HTML body, so the login must fail on
    // content that is no login answer, not on the status.
    busy.createContext("/", exchange -> {
      exchange.sendResponseHeaders(200, 17);
      exchange.getResponseBody().write("<html>busy</html>".getBytes());
      exchange.close();
    });
    busy.start();
    System.setProperty("http.proxyPort", String.valueOf(busy.getAddress().getPort()));
    sdk.prepareForRelogin();
    sdk.login(controller.get().handler);
    // Count 2, because the first failure above already logged one such event.
    awaitLua("EVENT_SDK_MESSAGE what=20000&arg1=1&", 2);
    busy.stop(0);
    // Neither attempt may produce a successful login.
    assertTrue(lua(LOGIN_DONE).isEmpty());
    assertEquals("", GameInfo.getAccount());
  }

  @Test
  public void switchUserReloginsAndWarnsInGame() throws Exception {
    MainActivity activity = start();
    awaitLua(LOGIN_DONE, 1);

    sdk.prepareForRelogin();
    // After prepareForRelogin, SsjjFNSDK.signIn reports onSwitchUser, not onLoginSucceed, and the
    // account must follow Bob.
    assertTrue(relogin(user("Bob", "1002", "7"), 2).contains("&args=Bob^^1002^^"));
    assertEquals("4399_1002", GameInfo.getAccount());

    // a channel that gives no user name, by login and by switch
    assertTrue(relogin(user(null, "88075", "7"), 3).contains("&arg2=0&args=^^88075^^"));
    assertEquals("4399_88075", GameInfo.getAccount());
    sdk.prepareForRelogin();
    assertTrue(relogin(user(null, "88076", "7"), 4).contains("&arg2=0&args=^^88076^^"));
    assertEquals("4399_88076", GameInfo.getAccount());

    GameInfo.setIsIngame(true); // the game entered as 4399_1001
    sdk.prepareForRelogin();
    relogin(user("Ann", "1001", "7"), 5);
    // Logging in again as the account the game entered with must not raise the what=50000 warning.
    assertTrue(lua("EVENT_SDK_MESSAGE what=50000").isEmpty());

    sdk.prepareForRelogin();
    SsjjFNSDK.loginUser = user("Carl", "1003", "7");
    sdk.login(activity.handler);
    awaitLua("EVENT_SDK_MESSAGE what=50000", 1);
    // Carl's login gives the warning and no sixth login event: the five come from start, Bob, the
    // two null-name users and Ann.
    assertEquals(5, lua(LOGIN_DONE).size());
  }

  @Test
  public void reloginWithoutSwitchUserLogsOutFirst() throws Exception {
    // Without switchUser, relogin is expected to log out first; SsjjFNSDK.logout reports onLogout.
    SsjjFNSDK.supportedFuncs.remove(SsjjFNTag.FUNC_switchUser);
    start();
    awaitLua(LOGIN_DONE, 1);
    sdk.prepareForRelogin();
    relogin(user("Bob", "1002", "7"), 2);
    List<String> sdkEvents = lua("EVENT_SDK_MESSAGE what=20000");
    // Index 1 is the second what=20000 event, which must be the logout (arg1=3), coming before
    // Bob's login.
    assertEquals("EVENT_SDK_MESSAGE what=20000&arg1=3&arg2=0&args=", sdkEvents.get(1));
    assertEquals("4399_1002", GameInfo.getAccount());
  }

  @Test
  public void checkVersionOnDemandLogsInAgain() throws Exception {
    MainActivity activity = start();
    awaitLua(LOGIN_DONE, 1);
    // SsjjFNSDK.checkAndUpdateVersion answers onNotNewVersion, and a second login event must
    // follow it.
    sdk.checkVersion(activity.handler);
    awaitLua(LOGIN_DONE, 2);
  }

  @Test
  public void chargeSendsUnpaidOrder() throws Exception {
    start();
    sdk.charge("30");
    String order = await(SsjjFNSDK.TAG, "pay ", 1);
    // serverId 5 and roleId r1 come from setUp, and SsjjFNSDK.pay always logs the order and
    // answers unpaid.
    assertEquals("pay productId=2 price=30 name=300元宝 callbackInfo=4399__r1 serverId=5 roleId=r1: unpaid", order);
  }

  @Test
  public void userCenterOpens() throws Exception {
    start();
    assertTrue(sdk.hasUserCenter());
    sdk.openUserCenter();
    // showUserCenter only writes this log line.
    await(SsjjFNSDK.TAG, "showUserCenter", 1);
  }

  @Test
  public void urlsAndIds() {
    start();
    // These are set after start so that the URLs below are built from them.
    GameInfo.setChannelId(9);
    GameInfo.setAccount("4399_1001");
    assertEquals("http://cdn.example/api/sxbb/get_server_list.php?game_str=sxbb&v=1&version_code=1"
        + "&version_name=1.0&package_name=com.sy4399.sxbb&format=lua", sdk.getServerListUrl());
    assertEquals("http://cdn.example/api/sxbb/get_sxbb_android_assets_meta.php", sdk.getResourceUrl());
    assertEquals("http://cdn.example/api/sxbb/check_version.php?channel_id=9&package_name=com.sy4399.sxbb",
        sdk.getVersionUpdateUrl());
    assertEquals("http://account.example/role_list.php?account=4399_1001&auth_code=4adce1b6f8a3cb2fc0524e7ba272e14d",
        sdk.getAccountInfoUrl());
    // The expected id is FNConfig's fn_platformId, fn_platformTag and fn_gameId joined by ^^.
    assertEquals("1^^4399^^YOUR_GAME_ID", sdk.getPlatformId());
    assertTrue(sdk.canBackToLogin());
  }

  @Test
  public void roleEventsReachAnalytics() throws Exception {
    start();
    Map<String, String> role = new HashMap<String, String>();
    role.put("role_id", "r1");
    role.put("name", "Ann");
    role.put("level", "3");
    role.put("server_name", "S5");
    sdk.onCreateRole(5, role);
    sdk.onLevelChanged(12);
    sdk.onSelectServer(role);
    sdk.onLoginToGame(5, role);
    assertTrue(GameInfo.isInGame());
    List<String> analytics = logs(SsjjFNSDK.TAG, "");
    // The login analytics must be logged exactly once across the four role calls.
    assertEquals(1, analytics.stream().filter(m -> m.equals("logLoginFinish uid=1001")).count());
    assertTrue(analytics.contains("logCreateRole roleId=r1 roleName=Ann serverId=5 serverName=S5"));
    assertTrue(analytics.contains("logRoleLevel level=12 serverId=5"));
    // The expected level is 3 from the map, not 12 from onLevelChanged.
    assertTrue(analytics.contains("logEnterGame roleId=r1 roleName=Ann level=3 serverId=5 serverName=S5"));
  }

  @Test
  public void exitDialogExitsOrCancels() throws Exception {
    start();
    sdk.showExitDialog(false);
    // Idling lets the dialog shown on the main thread appear before getLatestAlertDialog reads it.
    shadowOf(Looper.getMainLooper()).idle();
    // The positive button is Exit, which calls onExit; expected are a what=30000 arg1=0 event and
    // the SDK's exit.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    awaitLua("EVENT_SDK_MESSAGE what=30000&arg1=0", 1);
    await(SsjjFNSDK.TAG, "exit", 1);

    sdk.showExitDialog(false);
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    // Cancel calls onCancel, which is expected as arg1=2.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    awaitLua("EVENT_SDK_MESSAGE what=30000&arg1=2", 1);
  }

  @Test
  public void shareSavesQrImageAndSendsUrls() throws Exception {
    MainActivity activity = start();
    GameInfo.setPlayerName("Ann");
    GameInfo.setServerName("S5");
    sdk.invoke();
    String share = awaitLua("EVENT_INVOKE_GET_SHARE_URL", 1);
    assertTrue(share, share.startsWith("EVENT_INVOKE_GET_SHARE_URL http://share.example/invite?uid=1001&serverId=5^^"));
    // The event must start with the url that getShareUrl builds from uid and serverId, and end
    // with the player and server names set above.
    assertTrue(share, share.endsWith("^^Ann^^S5"));
    // The qrdata image is expected saved through FileUtil, which adds ".png" to the name.
    assertTrue(new File(activity.getFilesDir(), "qrdata.png").length() > 0);

    sdk.invokeExt("showPopPage");
    // A function name that invoke does not handle itself is passed to SsjjFNSDK.invoke.
    await(SsjjFNSDK.TAG, "invoke showPopPage", 1);
  }

  @Test
  public void functionSupport() {
    start();
    assertTrue(sdk.isSurportFunc("sdkIsEnableShareGame"));
    assertTrue(sdk.isSurportFunc("qrLogin"));
    assertFalse(sdk.isSurportFunc("bindPhone"));
    SsjjFNSDK.supportedFuncs.remove("openQRScan");
    // qrLogin support must follow SsjjFNSDK's openQRScan entry.
    assertFalse(sdk.isSurportFunc("qrLogin"));
  }

  @Test
  public void qrLoginWithoutCameraShowsWhy() {
    start();
    sdk.scanQrcodeToLogin();
    shadowOf(Looper.getMainLooper()).idle();
    // SsjjFNSDK answers openQRScan with code 1 and "no camera here", and that message must be
    // shown as a toast.
    assertEquals("no camera here", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void roleListLogsRegisterForNewAofeiAccount() {
    start();
    Map<String, String> roles = new HashMap<String, String>();
    roles.put("role_cnt", "0");
    roles.put("uid", "1001");
    GameInfo.setSDKChannel("other");
    sdk.onRoleListReceived(roles);
    GameInfo.setSDKChannel("aofei");
    roles.put("role_cnt", "1");
    sdk.onRoleListReceived(roles);
    // Neither the wrong channel with no roles nor the right channel with one role may log a
    // register.
    assertTrue(logs(SsjjFNSDK.TAG, "special").isEmpty());

    roles.put("role_cnt", "0");
    sdk.onRoleListReceived(roles);
    // Only the right channel with role_cnt 0 logs it, with the uid 1001 turned into the account
    // form.
    assertTrue(logs(SsjjFNSDK.TAG, "").contains("special AoFeiLogRegister {AoFei_param_register_uid=4399_1001}"));
  }

  @Test
  public void imagesUploadAndCheck() throws Exception {
    MainActivity activity = start();
    File image = new File(activity.getFilesDir(), "a.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      // One byte is enough for isFile and canRead to hold.
      out.write(1);
    }
    sdk.uploadFNImage(image.getPath(), "avatar", "7");
    String uploaded = awaitLua("UPLOAD_FN_IMAGE_SUCCEED", 1);
    // "image_url=" is 10 characters long, so the substring runs from the end of that key to
    // "&image_type".
    String url = uploaded.substring(uploaded.indexOf("image_url=") + 10, uploaded.indexOf("&image_type"));
    assertTrue(uploaded, uploaded.endsWith("&image_type=avatar&image_path=" + image.getPath() + "&image_id=7"));
    sdk.checkFNImage(url, "7");
    // The state is 1 because uploadImage stored that state for the url it handed out.
    assertEquals("CHECK_FN_IMAGE_RESULT state=1&image_url=" + url + "&image_id=7", awaitLua("CHECK_FN_IMAGE_RESULT", 1));

    sdk.uploadFNImage(new File(activity.getFilesDir(), "missing.png").getPath(), "avatar", "8");
    // A missing file fails the isFile check, and the code-1 answer must arrive as
    // UPLOAD_FN_IMAGE_FAILED.
    awaitLua("UPLOAD_FN_IMAGE_FAILED msg=cannot read", 1);
    sdk.checkFNImage("http://image.example/unknown.png", "9");
    // A url that was never uploaded is not in imageStates, so the answer is expected as
    // CHECK_FN_IMAGE_EXCEPTION.
    awaitLua("CHECK_FN_IMAGE_EXCEPTION msg=unknown image", 1);
  }

  @Test
  public void lifecycleReachesSdk() {
    start();
    // This chain runs every forwarded hook at least once, onNewIntent included.
    controller.pause().stop().restart().start().resume().newIntent(new Intent("x"));
    // The test can call this protected method because it shares MainActivity's package.
    controller.get().onActivityResult(1, 0, null);
    controller.pause().stop().destroy();
    List<String> calls = logs(SsjjFNSDK.TAG, "");
    for (String call : new String[] {"onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy"}) {
      assertTrue(call + " in " + calls, calls.contains(call));
    }
    assertTrue(calls.stream().anyMatch(m -> m.startsWith("onNewIntent Intent { act=x")));
    assertTrue(calls.stream().anyMatch(m -> m.startsWith("onActivityResult")));
    // controller is cleared because the activity is already destroyed, so tearDown must not run
    // the lifecycle again.
    controller = null;
  }
}
