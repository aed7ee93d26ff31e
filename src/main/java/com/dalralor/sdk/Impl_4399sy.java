/*
 * Connects the game's generic Sdk interface to the SsjjFNSDK channel SDK. init() starts SDK
 * initialization, which retries every three seconds on failure and runs the version check on
 * success; login and switch requests reach the SDK only after init and GameInfo's check are both
 * done. The login and switch-user callbacks rebuild the account auth arguments, verify the user
 * with the account server over HTTP, and report to the game through the shared Handler as Message
 * codes, with arg1 marking success, failure, cancel or logout. Payments, share links, image upload
 * and check, QR scanning and exit flows wrap SDK calls and answer through Channel.sendMessageToLua
 * or the Handler, while activity lifecycle events are forwarded to the SDK after the base class.
 */
package com.dalralor.sdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.dalralor.utils.FileUtil;
import com.dalralor.utils.NetUtil;
import com.dalralor.x1.Channel;
import com.dalralor.x1.GameInfo;
import com.dalralor.x1.Sdk;
import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.platform.FNConfig;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Impl_4399sy extends Sdk {

  /**
   * Stored by init, checkVersion, _login and _switchUser; every callback below reports through the
   * handler stored most recently.
   */
  private Handler mHandler;
  /**
   * Gates toast(); it starts false and nothing in this class assigns it.
   */
  private boolean mDebug = false;
  /**
   * Set only by the init success callback; login() and checkUpdate() do nothing while it is false.
   */
  private boolean mInited = false;

  /**
   * Set by onCreateRole so that onLoginToGame does not log login-finish a second time.
   */
  boolean hasLogined = false;
  /**
   * Holds the JSON ext string of the last user from a login or switch callback; getPreTagString
   * and isNeedSubChannelId read its "fnpidraw" field.
   */
  private String ext_string = "";

  /**
   * Becomes 1 in releaseSDKAndExitApp and goes back to 0 on login success; it is sent as arg2 with
   * the login-cancel and logout messages.
   */
  private int mWillExit = 0;

  public void setWillExit(int willExit) { this.mWillExit = willExit;}
  public int getWillExit() { return this.mWillExit; }

  /**
   * Set by prepareForRelogin; the next login() that passes its checks takes the switch-user path
   * and clears it.
   */
  private boolean mSwitchUser = false;

  /**
   * "sdkIsEnableShareGame" is reported as supported without asking the SDK, and "qrLogin" is
   * answered by the SDK's support for "openQRScan"; any other name goes to the SDK unchanged. A
   * null funcName throws NullPointerException at the first equals.
   */
  @Override
  public boolean isSurportFunc(String funcName) {
    if(funcName.equals("sdkIsEnableShareGame")){
      return true;
    } else if (funcName.equals("qrLogin")){
      return SsjjFNSDK.getInstance().isSurportFunc("openQRScan");
    }
    return SsjjFNSDK.getInstance().isSurportFunc(funcName);
  }

  /**
   * The handler is stored before initFNSDK so that the success callback can start the update check
   * with it, and the user listener is registered at once without waiting for the init result. The
   * call always returns true, because the init outcome arrives later through the listener.
   */
  @Override
  public boolean init(Handler handler) {
    mHandler = handler;
    initFNSDK();
    setUserListener();

    return true;
  }

  /**
   * Relaunches the app through its launcher intent with CLEAR_TOP and then ends the current
   * process with System.exit(0); getLaunchIntentForPackage returns null for a package without a
   * launcher activity, so addFlags would throw in that case.
   */
  private void onGameRestart() {
    Intent i = GameInfo.getCurrentActivity().getPackageManager()
            .getLaunchIntentForPackage(GameInfo.getCurrentActivity().getPackageName());
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    GameInfo.getCurrentActivity().startActivity(i);
    System.exit(0);
  }

  private void initFNSDK() {
    SsjjFNInitListener initListener = new SsjjFNInitListener() {
      @Override
      public void onSucceed() {

        Channel.sendMessageToLua("EVENT_APM_REPORT", "code=fnsdk_init_succeed&code_msg=testonly");

        // Must be set before checkUpdate or login below, since both return early while it is
        // false.
        mInited = true;

        // With a null handler, neither the update check nor the login starts from this callback.
        if(mHandler != null){
          // hasVersionUpdate returns true in this class, so a successful init leads to
          // checkUpdate.
          if(hasVersionUpdate())
          {
            checkUpdate();
          } else {
            login(mHandler);
          }
        }

        log("初始化成功");
      }

      @Override
      public void onFailed(String msg) {
        log("初始化失败");
        toast("初始化失败： " + msg);

        Channel.sendMessageToLua("EVENT_APM_REPORT", "code=fnsdk_init_failed&code_msg=" + msg);

        // Schedules one new attempt on the main looper 3000 ms after each failure, so
        // initialization keeps retrying until an attempt succeeds.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
          @Override
          public void run() {
            initFNSDK(); // try again
          }
        }, 3000);

        // The user listener is registered again after every failed attempt as well.
        setUserListener();

      }

    };
    SsjjFNSDK.getInstance().init(GameInfo.getCurrentActivity(), initListener);
  }

    /**
     * Read by the init success callback to choose between checkUpdate and login; it is fixed to
     * true here.
     */
    @Override
    public boolean hasVersionUpdate(){
        return true;
    }

    /**
     * Requests a share link through the SDK function "getShareUrl". It sends the uid after the
     * account prefix together with role and server data from GameInfo; callbackInfo is sent empty.
     */
    @Override
    public void invoke(){
        String funcName = "getShareUrl";
        SsjjFNParams params = new SsjjFNParams();

        String uid = getUid();
        params.add("uid", uid);
        log(uid);

        String roleId = GameInfo.getRoleId();
        params.add("roleId", roleId);
        log(roleId);

        String roleName = GameInfo.getPlayerName();
        params.add("roleName", roleName);
        log(roleName);

        String roleLevel = GameInfo.getLevel() + "";
        params.add("roleLevel", roleLevel);
        log(roleLevel);

        String serverID = GameInfo.getServerId() + "";
        params.add("serverId", serverID);
        log(serverID);

        String serverName = GameInfo.getServerName();
        params.add("serverName", serverName);
        log(serverName);

        String callbackInfo = "";
        params.add("callbackInfo", callbackInfo);

        SsjjFNSDK.getInstance().invoke(GameInfo.getCurrentActivity(), funcName, params, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                // On code 0 the base64 QR image is decoded and saved under the name "qrdata", and
                // the five text fields are sent joined by "^^". Any other code sends "failed" on
                // the same event.
                if(code == 0){
                    String url = data.get("url");
                    String qrdata = data.get("qrdata");
                    String fullurl = data.get("fullurl");
                    String iconurl = data.get("iconurl");
                    String title = data.get("title");
                    String desc = data.get("desc");

                    Bitmap bitmap = FileUtil.base64ToBitmap(qrdata);
                    FileUtil.saveImageToFile(bitmap, "qrdata");

                    // Example: url "u", fullurl "f", iconurl "i", title "t" and desc "d" give
                    // "u^^f^^i^^t^^d"; a null field appears as the text "null".
                    String result = url +"^^" +fullurl +"^^" +iconurl+"^^" +title+"^^" +desc;
                    Channel.sendMessageToLua("EVENT_INVOKE_GET_SHARE_URL", result);
                }else{
                    log("获取分享链接失败:" + code + " msg:" + msg);
                    Channel.sendMessageToLua("EVENT_INVOKE_GET_SHARE_URL", "failed");
                }
            }

        });
    }


    /**
     * Only "showPopPage" is invoked, and only when the SDK supports it; any other name is ignored.
     * The call passes null params, success is silent, and code 1 is only logged.
     */
    @Override
    public void invokeExt(String funcName){
        boolean result = SsjjFNSDK.getInstance().isSurportFunc(funcName);
        if(result && funcName.equals("showPopPage")){
            SsjjFNSDK.getInstance().invoke(GameInfo.getCurrentActivity(), funcName, null, new SsjjFNListener() {
                @Override
                public void onCallback(int code, String msg, SsjjFNParams data) {
                    if(code == 0){
                        //succeed
                    }else if(code == 1){
                        log(funcName +" failed:" +msg);
                    }
                }
            });
        }
    }

  /**
   * Does nothing until mInited is true. It then runs the SDK's "checkUpdate" invoke and
   * checkAndUpdateVersion together, each with its own listener.
   */
  private void checkUpdate() {
    if (mInited) {

      SsjjFNParams fnParamsUpdate = new SsjjFNParams();
      SsjjFNListener fnListenerUpdate = new SsjjFNListener() {
        @Override
        public void onCallback(int code, final String msg, SsjjFNParams data) {
          // Codes on the invoke path are only logged, except code 8 (force update cancelled),
          // which releases the SDK and exits the app.
          if (code == 8) {

            log("checkUpdate: user cancel force update");
            releaseSDKAndExitApp(true);

          } else if (code == 7) {

            log("checkUpdate: user cancel non-force update");

          } else if (code == 10) {

            log("checkUpdate: update succeed");

          } else if (code == 1) {

            log("checkUpdate: no new vesion");

          } else if (code == -1) {

            log("checkUpdate: check new vesion failed");

          } else if (code == -6) {

            log("checkUpdate: download process failed");

          } else if (code == 9) {

            log("checkUpdate: redo download after download process failed");

          } else if (code == -7) {

            log("checkUpdate: apk parse failed");

          } else if (code == 3) {

            log("checkUpdate: popup non-force update-page");

          } else if (code == 4) {

            log("checkUpdate: popup force update-page");

          } else if (code == 5) {

            log("checkUpdate: start non-force update-download");

          } else if (code == 6) {

            log("checkUpdate: start force update-download");

          }
        }
      };
      SsjjFNSDK.getInstance().invoke(GameInfo.getCurrentActivity(), "checkUpdate", fnParamsUpdate, fnListenerUpdate);

      // In this listener, no-new-version, exception, check failure and cancelled normal update
      // each post what=10000 with arg1 0. They use sendMessage, which queues the message on the
      // handler's looper instead of running it inline as dispatchMessage does elsewhere;
      // cancelling a force update exits instead.
      SsjjFNUpdateListener updateListener = new SsjjFNUpdateListener() {

        @Override
        public void onNotSDCard() {
          String msg = "未发现SD卡";
          log(msg);
          toast(msg);
        }

        @Override
        public void onNotNewVersion() {
          String msg = "未发现新版本";
          log(msg);
          toast(msg);

          // Relies on mHandler being set; the init path tests it before calling checkUpdate, and
          // checkVersion stores its argument first.
          Message msg1 = mHandler.obtainMessage();
          msg1.what = 10000;
          msg1.arg1 = 0;
          mHandler.sendMessage(msg1);
        }

        @Override
        public void onNormalUpdateLoading() {
          String msg = "普通更新加载中...";
          log(msg);
          toast(msg);
        }

        @Override
        public void onNetWorkError() {
          String msg = "检查更新网络错误";
          log(msg);
          toast(msg);
        }

        @Override
        public void onForceUpdateLoading() {
          String msg = "强制更新加载中...";
          log(msg);
          toast(msg);
        }

        @Override
        public void onException(String exception) {
          String msg = "更新异常";
          log(msg);
          toast(msg);

          Message msg1 = mHandler.obtainMessage();
          msg1.what = 10000;
          msg1.arg1 = 0;
          mHandler.sendMessage(msg1);
        }

        @Override
        public void onCheckVersionFailure() {
          String msg = "检测版本失败";
          log(msg);
          toast(msg);

          Message msg1 = mHandler.obtainMessage();
          msg1.what = 10000;
          msg1.arg1 = 0;
          mHandler.sendMessage(msg1);
        }

        @Override
        public void onCancelNormalUpdate() {
          String msg = "用户取消普通更新";
          log(msg);
          toast(msg);

          Message msg1 = mHandler.obtainMessage();
          msg1.what = 10000;
          msg1.arg1 = 0;
          mHandler.sendMessage(msg1);
        }

        @Override
        public void onCancelForceUpdate() {
          String msg = "用户取消强制更新";
          log(msg);
          toast(msg);

          // Gives the same outcome as code 8 on the invoke path: the SDK is released, then the
          // activity finishes and the process exits.
          releaseSDKAndExitApp(true);
        }
      };

      SsjjFNSDK.getInstance().checkAndUpdateVersion(GameInfo.getCurrentActivity(), updateListener);
    }
  }

  /**
   * Stores the handler first, because the update listener posts its results to mHandler.
   */
  @Override
  public void checkVersion(Handler handler) {
    mHandler = handler;
    checkUpdate();
  }

   /**
    * Replaces '=', '&' and '^' with fixed digit strings, so none of those characters stays in
    * fields that are later joined with "^^". Example: "a=b&c" becomes "a439943991b439943992c". A
    * null s throws NullPointerException at replace.
    */
   private String handleString(String s){
        log("handleString:" + s);
        String rString = s.replace("=", "439943991");
        rString = rString.replace("&", "439943992");
        rString = rString.replace("^", "439943993");
        log("handleString rString3:" + rString);
        return rString;
    }

  /**
   * Starts from true and changes only when pre_tab_map_new yields no pre tag for the current game
   * id. In that case it is true only if the user's fnpidraw equals the "xxwsanysdk" entry of
   * pre_channel_map. fnpidraw is never null, since getJsonValue falls back to "".
   */
  private boolean isNeedSubChannelId() {
    boolean isNeed = true;
    String gameId = FNInfo.getFNGid();
    String fnpidraw = getJsonValue(ext_string,"fnpidraw");
    Log.d(TAG, "getJsonValue - fnpidraw="+fnpidraw);
    String pre_tag = Config_4399sy.pre_tab_map_new.get(gameId);
    if(pre_tag ==null || pre_tag == "") {
      String pre_channel_id = Config_4399sy.pre_channel_map.get("xxwsanysdk");
      Log.d(TAG, "======pre_channel_id="+pre_channel_id+ "fnpidraw="+fnpidraw);
      if(fnpidraw.equals(pre_channel_id)) {
        isNeed = true;
        Log.d(TAG, "isNeedSubChannelId=true");
      } else {
        isNeed = false;
      }
    }
    return isNeed;
  }

  /**
   * Returns the value for key from the JSON in str only when isNeedSubChannelId() holds.
   * Otherwise, or when parsing fails or the key is missing, it returns "", and getPreTagString
   * then appends no sub-channel id.
   */
  private String getSubChannelJsonValue(String str, String key) {
    String value = "";
    Log.d(TAG, "getJsonValue1=" + str + " key=" + key );
    try {
      if (isNeedSubChannelId()) {
        JSONObject dataJson = new JSONObject(str);
        value = dataJson.getString(key);
        Log.d(TAG, "getJsonValue2=" + str + " value=" + value);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * Builds one listener for all account events and registers it with the SDK; init() calls this,
   * and so does each failed init attempt.
   */
  private void setUserListener() {
    SsjjFNUserListener listener = new SsjjFNUserListener() {

      @Override
      public void onLoginSucceed(SsjjFNUser user) {

        // Reset so that later cancel and logout messages carry 0 in arg2 until the next release.
        setWillExit(0);

        String msg = "";
        msg += "\n name = " + user.name;
        msg += "\n uid = " + user.uid;
        msg += "\n ext = " + user.ext;
        msg += "\n\n 正在进行登录验证...";
        log(msg);

        String userName = user.name == null ? "" : user.name;
        String userId = user.uid;
        Log.d(TAG, "setUserListener uid = " + userId);
        String userExt = user.ext;
        // Stored before any helper runs, because getPreTagString and isNeedSubChannelId read
        // fnpidraw from ext_string rather than from userExt.
        ext_string = userExt;
        final Bundle data = new Bundle();

        String deviceName = FNInfo.getDeviceName();
        String deviceType = FNInfo.getDeviceType();
        String gameId = FNInfo.getFNGid();
        String did = FNInfo.getDeviceId(GameInfo.getCurrentActivity());

        Log.d(TAG, "deviceName=" + deviceName + " deviceType=" + deviceType + "deviceType=" + did);

        // The "args" string joins seven fields with "^^": name, uid and ext (each passed through
        // handleString), the pre-tag string, device name, device type and device id. Only the
        // first three are escaped.
        data.putInt("auth", 5);

        userName = handleString(userName);
        userId = handleString(userId);
        String handledExt = handleString(userExt);

        data.putString("args",
                userName + "^^" + userId + "^^" + handledExt+ "^^" + getPreTagString(gameId, getSubChannelJsonValue(userExt,"channelID"))+ "^^" + deviceName+ "^^" + deviceType+ "^^" + did);
        GameInfo.setAccountAuthArgs(data);

        // The HTTP query uses the URL-encoded raw fields, not the handleString versions. auth_code
        // is the MD5 of the encoded ext followed by a fixed salt, so the hashed text is the
        // encoded ext rather than the raw one.
        String name = URLEncoder.encode(user.name == null ? "" : user.name);
        String uid = URLEncoder.encode(user.uid);
        String ext = URLEncoder.encode(user.ext);
        String auth_code = FileUtil.stringMD5(ext + "CLIENT_AUTH_SALT");
        String url = String.format("http://account.example/fnsdk_login.php?name=%s&uid=%s&ext=%s&auth_code=%s", name, uid, ext, auth_code);
        log("onLoginSucceed:" + url);
        // The response arrives asynchronously; a null result counts as a login failure and goes
        // through onLoginFailed below.
        NetUtil.asyncHttpGet(url, new NetUtil.HttpGetResultListener() {
          @Override
          public void onResult(String result) {
            if (result == null) {
              log("response is null");
              onLoginFailed("response is null");
            } else {
              log("response:" + result);
              // The raw response is passed to the SDK before parsing, so the SDK receives it even
              // if the JSON parsing below fails.
              SsjjFNSDK.getInstance().setOauthData(GameInfo.getCurrentActivity(), result);
              try {
                JSONObject json = new JSONObject(result);
                // Expects {"content":{"uid":...}}; a missing key throws JSONException and ends in
                // onLoginFailed. The account becomes the pre-tag string, "_" and this uid, so
                // pre-tag "abc5" and uid "77" give "abc5_77", from which getUid() later returns
                // "77".
                String accountUid = json.getJSONObject("content").getString("uid");
                String game_id = FNInfo.getFNGid();
                GameInfo.setAccount(getPreTagString(game_id, getSubChannelJsonValue(ext_string, "channelID")) + "_" + accountUid);
                // If the player is already in game with a different non-empty uid, the handler
                // gets what=50000 with no data. Otherwise it gets what=20000, arg1 0 and the auth
                // args bundle. dispatchMessage runs handleMessage on this callback's thread
                // instead of queuing it.
                if(GameInfo.isInGame() && !getUid().equals("") && !accountUid.equals(getUid())) {
                  Message msg = mHandler.obtainMessage();
                  msg.what = 50000;
                  mHandler.dispatchMessage(msg);
                } else {
                  Log.d(TAG, "onLoginSucceed kLoginComplete");
                  Message msg = mHandler.obtainMessage();
                  msg.what = 20000;
                  msg.arg1 = 0;
                  msg.setData(data);
                  mHandler.dispatchMessage(msg);
                }
              } catch (JSONException e) {
                log("JSONException e:");
                e.printStackTrace();
                onLoginFailed("JSONException");
              }
            }
          }
        });
      }

      // Reports what=20000 with arg1 1; it is also reached from the HTTP callbacks when the
      // response is null or the JSON is bad.
      @Override
      public void onLoginFailed(String msg) {
        Log.d(TAG, "onLoginFailed:" + msg);
        toast("登录失败： " + msg);
        Channel.sendMessageToLua("EVENT_APM_REPORT", "code=fnsdk_login_failed&code_msg=" + msg);

        Message msg1 = mHandler.obtainMessage();
        msg1.what = 20000;
        msg1.arg1 = 1;
        mHandler.dispatchMessage(msg1);
      }

      @Override
      public void onLoginCancel() {
        toast("登录取消");

          // arg1 2 marks a cancel, and arg2 carries mWillExit.
          Message msg = mHandler.obtainMessage();
          msg.what = 20000;
          msg.arg1 = 2;
          msg.arg2 = getWillExit();
          mHandler.dispatchMessage(msg);
      }

      // Runs the same verification as onLoginSucceed, including failure through onLoginFailed, but
      // does not reset mWillExit.
      @Override
      public void onSwitchUser(SsjjFNUser user) {
        Log.d(TAG, "user.id = " + user.uid + " user.name = " + user.name);
        String userExt = user.ext;
        ext_string = userExt;
        final Bundle data = new Bundle();
        String userName = user.name == null ? "" : user.name;
        String userId = user.uid;

        String deviceName = FNInfo.getDeviceName();
        String deviceType = FNInfo.getDeviceType();
        String did = FNInfo.getDeviceId(GameInfo.getCurrentActivity());

        Log.d(TAG, "deviceName=" + deviceName + " deviceType=" + deviceType + "deviceType=" + did);

        data.putInt("auth", 5);

        userName = handleString(userName);
        userId = handleString(userId);
        String handledExt = handleString(userExt);

        String gameId = FNInfo.getFNGid();
        data.putString("args",
                userName + "^^" + userId + "^^" + handledExt+ "^^"+getPreTagString(gameId, getSubChannelJsonValue(userExt,"channelID")) + "^^" + deviceName+ "^^" + deviceType+ "^^" + did);
        GameInfo.setAccountAuthArgs(data);

        String name = URLEncoder.encode(user.name == null ? "" : user.name);
        String uid = URLEncoder.encode(user.uid);
        String ext = URLEncoder.encode(user.ext);
        String auth_code = FileUtil.stringMD5(ext + "CLIENT_AUTH_SALT");
        String url = String.format("http://account.example/fnsdk_login.php?name=%s&uid=%s&ext=%s&auth_code=%s", name, uid, ext, auth_code);
        log("onLoginSucceed:" + url);
        NetUtil.asyncHttpGet(url, new NetUtil.HttpGetResultListener() {
          @Override
          public void onResult(String result) {
            if (result == null) {
              log("response is null");
              onLoginFailed("response is null");
            } else {
              log("response:" + result);
              SsjjFNSDK.getInstance().setOauthData(GameInfo.getCurrentActivity(), result);
              try {
                JSONObject json = new JSONObject(result);
                String accountUid = json.getJSONObject("content").getString("uid");
                String game_id = FNInfo.getFNGid();
                GameInfo.setAccount(getPreTagString(game_id, getSubChannelJsonValue(ext_string, "channelID")) + "_" + accountUid);
                if(GameInfo.isInGame() && !getUid().equals("") && !accountUid.equals(getUid())) {
                  Message msg = mHandler.obtainMessage();
                  msg.what = 50000;
                  mHandler.dispatchMessage(msg);
                } else {
                  Log.d(TAG, "onLoginSucceed kLoginComplete");
                  Message msg = mHandler.obtainMessage();
                  msg.what = 20000;
                  msg.arg1 = 0;
                  msg.setData(data);
                  mHandler.dispatchMessage(msg);
                }
              } catch (JSONException e) {
                log("JSONException e:");
                e.printStackTrace();
                onLoginFailed("JSONException");
              }
            }
          }
        });

      }

      // Sends arg1 3 with mWillExit in arg2, so a logout that arrives after releaseSDKAndExitApp
      // carries arg2 1.
      @Override
      public void onLogout() {
        toast("注销成功");
        Message msg1 = mHandler.obtainMessage();
        msg1.what = 20000;
        msg1.arg1 = 3;
        msg1.arg2 = getWillExit();
        mHandler.dispatchMessage(msg1);
      }

      @Override
      public void onLogoutException(String msg) {
        // Only logged; the game receives no message.
        log("注销异常");
      }
    };
    SsjjFNSDK.getInstance().setUserListener(listener);
  }

  /**
   * Stores the handler that the login callbacks will report to, then opens the SDK login.
   */
  private void _login(Handler handler) {
    mHandler = handler;

    SsjjFNSDK.getInstance().login(GameInfo.getCurrentActivity());
  }

  /**
   * Without SDK switch-user support it logs out and logs in again, issuing both calls back to back
   * without waiting for the logout callback.
   */
  private void _switchUser(Handler handler) {
    mHandler = handler;

    if (isSurportFunc(SsjjFNTag.FUNC_switchUser)) {
      SsjjFNSDK.getInstance().switchUser(GameInfo.getCurrentActivity());
    } else {
      SsjjFNSDK.getInstance().logout(GameInfo.getCurrentActivity());
      SsjjFNSDK.getInstance().login(GameInfo.getCurrentActivity());
    }
  }

  /**
   * Ignored unless init has succeeded and GameInfo.hasCheckDone() is true; in that case the
   * handler is not stored either. A pending request from prepareForRelogin is used up by the first
   * call that passes both checks.
   */
  @Override
  public void login(Handler handler) {
    if (!mInited) {
      return;
    }

    if (GameInfo.hasCheckDone())
    {
      if (mSwitchUser) {
        _switchUser(handler);
        mSwitchUser = false;
      }else {
        _login(handler);
      }
    }
  }

  /**
   * money must be a decimal integer string, or Integer.parseInt throws. Example: "30" gives the
   * product name and description "300元宝" (rate 10) and product id "2". An amount outside the eight
   * mapped prices gives a null productId.
   */
  private void pay(String money) {
    Map<String,String> priceToId = new HashMap<String,String>();
    priceToId.put("6", "1");
    priceToId.put("30", "2");
    priceToId.put("50", "3");
    priceToId.put("98", "4");
    priceToId.put("198", "5");
    priceToId.put("298", "6");
    priceToId.put("488", "7");
    priceToId.put("648", "8");

    SsjjFNProduct info = new SsjjFNProduct();

    info.rate          = 10;
    info.uid           = getUid();
    info.productName   = (Integer.parseInt(money) * info.rate ) + "元宝";   // 商品名称
    info.productDesc   = (Integer.parseInt(money) * info.rate ) + "元宝";  // 商品描述
    info.price         = money;                 // 商品价格
    info.productCount  = "1";                       // 商品数量
    info.productId     = priceToId.get(money);  // 商品编号
    info.coinName      = "元宝";                     // 游戏币名称
    // GameInfo.getUid() must contain "_": the text before the first "_", then "__", then the role
    // id form callbackInfo, so "abc5_77" with role "9" gives "abc5__9". Without "_", indexOf
    // returns -1 and substring throws.
    String uid = GameInfo.getUid();
    int index = uid.indexOf("_");
    String accountPrefix = uid.substring(0, index);
    info.callbackInfo  = accountPrefix+"__"+GameInfo.getRoleId(); // 透传参数
    info.serverId      = "" + GameInfo.getServerId(); // 服务器ID
    info.roleName      = GameInfo.getPlayerName(); // 充值的角色名
    info.roleId        = GameInfo.getRoleId(); // 角色ID
    info.level         = "" + GameInfo.getLevel(); // 角色等级

    // Pay results only produce a toast; the game gets no Handler message or Lua event.
    SsjjFNSDK.getInstance().pay(GameInfo.getCurrentActivity(), info, new SsjjFNPayListener() {

      @Override
      public void onSucceed() {
        toast("订单成功");
      }
      @Override
      public void onFailed(String errorMsg) {
        toast("订单失败 " + errorMsg);
      }
      @Override
      public void onCancel() {
        toast("订单取消 ");
      }
    });
  }

  @Override
  public void charge(String money) {
    Log.d("dev","Impl_4399sy charge money = " + money + "server_id = " + GameInfo.getServerId());
    pay(money);
  }


  @Override
  public boolean hasUserCenter() {
    return isSurportFunc(SsjjFNTag.FUNC_showUserCenter);
  }

  @Override
  public void openUserCenter() {
    SsjjFNSDK.getInstance().showUserCenter(GameInfo.getCurrentActivity());
  }

  @Override
  public String getResourceUrl() {
    return "http://cdn.example/api/sxbb/get_sxbb_android_assets_meta.php";
  }

  @Override
  public boolean canBackToLogin() {
      // Returns false only for the two listed package names and true for every other package.
      if(!"com.blcx.union.chenyou".equals(GameInfo.getPackageName()) && !"com.ttxxthd.union.baidu".equals(GameInfo.getPackageName())) {
          return true;
      }
      else {
          return false;
      }
  }

  @Override
  public void prepareForRelogin() {
    // Only sets the flag; the switch itself happens in the next login() call.
    mSwitchUser = true;
  }

  @Override
  public String getServerListUrl() {
      // Both v and version_code carry the version code: code 12, name "1.2" and package "p" give
      // "...?game_str=sxbb&v=12&version_code=12&version_name=1.2&package_name=p&format=lua".
      // Values are appended without URL encoding.
      return "http://cdn.example/api/sxbb/get_server_list.php" + "?" +
              "game_str=" + "sxbb" +
              "&" +
            "v=" + GameInfo.getVersionCode() +
        "&version_code=" + GameInfo.getVersionCode() +
        "&version_name=" + GameInfo.getVersionName() +
        "&package_name=" + GameInfo.getPackageName() +
        "&format=lua"
        ;
  }

  /**
   * Logs login-finish before the role creation and sets hasLogined, so onLoginToGame then skips
   * its own login-finish log.
   */
  @Override
  public void onCreateRole(int serverId, Map<String, String> params) {
    Log.d(TAG, "on create role name = " + params.get("name"));

    String uidString = getUid();
    SsjjFNSDK.getInstance().logLoginFinish(uidString);
    hasLogined = true;

    SsjjFNSDK.getInstance().logCreateRole(params.get("role_id"), params.get("name"),
      "" + serverId, params.get("server_name"));
  }

  @Override
  public void onLevelChanged(int level) {
    Log.d(TAG, "on level changed level = " + level);

    // Level and server id are sent as strings.
    SsjjFNSDK.getInstance().logRoleLevel(""+level, "" + GameInfo.getServerId());
  }

  @Override
  public void onSelectServer(Map<String, String> params) {
    // Only logs; it makes no SDK call.
    Log.d(TAG, "on select server");
  }


  /**
   * Returns GameInfo's uid after the first "_", so "abc5_77" gives "77". Without "_", the index -1
   * makes substring(0, -1) throw StringIndexOutOfBoundsException. The login callbacks compare this
   * value with the uid from the server.
   */
  public String getUid() {
    String uid = GameInfo.getUid();
    int index = uid.indexOf("_");
    uid.substring(0, index);
    String uidString = uid.substring(index+1);
    Log.d(TAG, "getUid uid="+uid+" uidString="+uidString);
    return uidString;
  }

  @Override
  public void onLoginToGame(int serverId, Map<String, String> params) {

        // The in-game flag is what lets the login callbacks detect an account change (what=50000).
        GameInfo.setIsIngame(true);

        String uidString = getUid();
        // Logs login-finish only if onCreateRole has not already done so for this object.
        if (!hasLogined) {
            SsjjFNSDK.getInstance().logLoginFinish(uidString);
        }

        // logSelectServer takes level, player name and server id from GameInfo, while logEnterGame
        // takes role data from params and the serverId argument.
        SsjjFNSDK.getInstance().logSelectServer("" + GameInfo.getLevel(), GameInfo.getPlayerName(),
            "" + GameInfo.getServerId());

        SsjjFNSDK.getInstance().logEnterGame(params.get("role_id"), params.get("name"),
            params.get("level"), String.valueOf(serverId), params.get("server_name"));

  }

  @Override
  public String getPlatformId() {
    // Example: platform id 1, tag "t" and game id 2 give "1^^t^^2".
    return FNConfig.fn_platformId + "^^" + FNConfig.fn_platformTag + "^^" + FNConfig.fn_gameId;
  }

  @Override
  public String getVersionUpdateUrl(){
    // Channel id and package name are appended without URL encoding.
    String channel_id = GameInfo.getChannelId() + "";
    return "http://cdn.example/api/sxbb/check_version.php?channel_id=" + channel_id + "&package_name=" + GameInfo.getPackageName();

  }

  /**
   * Sets mWillExit to 1 before asking the SDK to exit; only when exit_app is true does onCompleted
   * finish the activity and end the process. If getInstance() returns null, only the flag changes.
   */
  private void releaseSDKAndExitApp(final boolean exit_app){
      this.setWillExit(1);
      if(SsjjFNSDK.getInstance()!= null){
        SsjjFNSDK.getInstance().exit(new SsjjFNExitListener() {
          @Override
          public void onCompleted() {
          log("SDK释放完资源，游戏可以退出");
            if (exit_app) {
              GameInfo.getCurrentActivity().finish();
              System.exit(0);
            }
          }
        });
      }
    }

  @Override
  public void showExitDialog(final boolean exit) {

    // With a platform exit dialog, the choice is made in that dialog on the UI thread; otherwise
    // the code acts at once as the dialog's onExit would. exit true ends the process, false sends
    // what=30000 with arg1 0, and cancelling the dialog sends what=30000 with arg1 2.
    if (isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog)) {
      // runOnUiThread only calls this object's run method as a Runnable; the Thread is never
      // started.
      GameInfo.getCurrentActivity().runOnUiThread(new Thread() {
        @Override
        public void run() {
          SsjjFNSDK.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener() {

            @Override
            public void onExit() {

              // Releases the SDK without exiting from its callback; any exit happens directly
              // below.
              releaseSDKAndExitApp(false);

              if(exit){
                GameInfo.getCurrentActivity().finish();
                System.exit(0);
              } else {
                Message msg1 = mHandler.obtainMessage();
                msg1.what = 30000;
                msg1.arg1 = 0;
                mHandler.dispatchMessage(msg1);
              }
            }
            @Override
            public void onCancel() {
              Message msg1 = mHandler.obtainMessage();
              msg1.what = 30000;
              msg1.arg1 = 2;
              mHandler.dispatchMessage(msg1);
            }
          });
        }
      });
    } else {

      releaseSDKAndExitApp(false);
      if(exit){
        GameInfo.getCurrentActivity().finish();
        System.exit(0);
      } else {
        Message msg1 = mHandler.obtainMessage();
        msg1.what = 30000;
        msg1.arg1 = 0;
        mHandler.dispatchMessage(msg1);
      }
    }
  }

  /**
   * 以下方法是SDK集成到原工程的时候，对应方法里面需要添加的补充逻辑代码
   */
  @Override
  public void onNewIntent(Intent intent) {
    // Calls the base class first and then the SDK, the same order the other lifecycle forwards
    // use.
    super.onNewIntent(intent);
    SsjjFNSDK.getInstance().onNewIntent(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    SsjjFNSDK.getInstance().onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onStart() {
    super.onStart();
    SsjjFNSDK.getInstance().onStart();
    Log.d(TAG, "onStart");
  }

  @Override
  public void onRestart() {
    super.onRestart();
    SsjjFNSDK.getInstance().onRestart();
    Log.d(TAG, "onRestart");
  }

  @Override
  public void onStop() {
    super.onStop();
    SsjjFNSDK.getInstance().onStop();
    Log.d(TAG, "onStop");
  }

  @Override
  public void onPause() {
    super.onPause();
    SsjjFNSDK.getInstance().onPause();
    Log.d(TAG, "onPause");
  }

  @Override
  public void onResume() {
    super.onResume();
    SsjjFNSDK.getInstance().onResume();
    Log.d(TAG, "onResume");
  }

  @Override
  public void onDestroy() {
    SsjjFNSDK.getInstance().onDestroy();
    Log.d(TAG, "onDestroy");
  }

  /**
   * Builds pre-tag + FNConfig.fn_platformTag + sub_channel_id. The pre-tag comes from
   * getPreTagFromConfig, except for game id "FN_GAME_ID_PLACEHOLDER", where fnpidraw "378" clears
   * it and "166" replaces it with "xxwsjzr". Example: pre-tag "ab", platform tag "c" and
   * sub-channel "5" give "abc5"; with no pre-tag the result is "c5".
   */
  private String getPreTagString(String game_id,String sub_channel_id) {
    String str = FNConfig.fn_platformTag;
    String pre_tag = getPreTagFromConfig(game_id);

    String fnpidraw = getJsonValue(ext_string,"fnpidraw");
    Log.d(TAG, "game_id=" + game_id+" fnpidraw="+fnpidraw);
    if (game_id.equals("FN_GAME_ID_PLACEHOLDER")){
      if (fnpidraw.equals("378")){
        pre_tag = "";
      }else if(fnpidraw.equals("166")){
        pre_tag = "xxwsjzr";
      }
    }
    if (pre_tag != null && pre_tag != "") {
      str = pre_tag + str;
    }
    str += sub_channel_id;
    Log.d(TAG, "sub_channel_id=" + sub_channel_id + " getPreTagString=" + str);
    return str;
  }

  /**
   * Returns "" when str is not valid JSON or lacks the key; getString converts a non-string value
   * to text.
   */
  private String getJsonValue(String str, String key) {
    String value = "";
    Log.d(TAG, "getJsonValue=" + str + " key=" + key );
    try {
      JSONObject dataJson = new JSONObject(str);
      value = dataJson.getString(key);
      Log.d(TAG, "getJsonValue=" + str + " value=" + value);
    } catch (JSONException e) {
      e.printStackTrace();
      value = "";
    }
    return value;
  }

  /**
   * Looks in pre_tab_map first and falls back to pre_tab_map_new when that gives null or ""; it
   * never returns null.
   */
  private String getPreTagFromConfig(String game_id) {
    String pre_tag = Config_4399sy.pre_tab_map.get(game_id);
    if(pre_tag ==null || pre_tag.equals("")) {
        pre_tag = Config_4399sy.pre_tab_map_new.get(game_id);
    }
    if(pre_tag ==null) {
      pre_tag = "";
    }
    return pre_tag;
  }

  // client log
  private static final String TAG = "A2";
  /**
   * Puts the prefix before every line of a multi-line message, so "a\nb" logs as two prefixed
   * lines; a null message logs "null".
   */
  private void log(String msg) {
    Log.i(TAG, "fnsdk: [blcx]: " + (msg==null ? "null" : msg.replace("\n", "\nfnsdk: [blcx]: ")));
  }

  // add toast for test
  private void toast(final String msg){
    // The message is dropped unless mDebug is true; log() output does not depend on it.
    if(mDebug){
      GameInfo.getCurrentActivity().runOnUiThread(new Thread() {
        @Override
        public void run() {
          Toast.makeText(GameInfo.getCurrentActivity(), msg, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }

  /**
   * auth_code is the MD5 of the account followed by the same fixed salt used at login; the account
   * is sent without encoding.
   */
  @Override
  public String getAccountInfoUrl() {
    String account = GameInfo.getAccount();
    String auth_code = FileUtil.stringMD5(account + "CLIENT_AUTH_SALT");
    return "http://account.example/role_list.php" + "?" + "account=" + account + "&auth_code=" + auth_code;
  }

  @Override
  public void openGM(int gm_id, int class_id){
  }

  @Override
  public void scanQrcodeToLogin(){
    SsjjFNParams params = new SsjjFNParams();
    // Passes the server list URL as callbackInfo to the SDK's "openQRScan".
    String callbackInfo = this.getServerListUrl();
    params.add("callbackInfo", callbackInfo);

    SsjjFNSDK.getInstance().invoke(GameInfo.getCurrentActivity(), "openQRScan", params, new SsjjFNListener() {

      @Override
      public void onCallback(int code, final String msg, SsjjFNParams data) {
        // Only code 1 gives feedback: a toast of the SDK message, shown whatever the value of
        // mDebug.
        if (code == 1) {
          GameInfo.getCurrentActivity().runOnUiThread(new Thread() {
            @Override
            public void run() {
              Toast.makeText(GameInfo.getCurrentActivity(), msg, Toast.LENGTH_SHORT).show();
            }
          });
        }
      }
    });
  }

  @Override
  public void onRoleListReceived(Map<String, String> params) {
    String role_cnt = params.get("role_cnt");
    String uid = params.get("uid");
    Log.d(TAG, "onRoleListReceived: role_cnt="+role_cnt+", uid="+uid);

    // Acts only when role_cnt is exactly "0", uid is non-empty and the SDK channel is "aofei". It
    // then logs a registration through SsjjFNSpecial with GameInfo's full uid, prefix included,
    // and passes no listener.
    if (role_cnt != null && role_cnt.equals("0")) {
      if (uid != null && !uid.isEmpty()) {
        if (GameInfo.getSDKChannel().equals("aofei")) {
          SsjjFNParams param = new SsjjFNParams();
          param.add("AoFei_param_register_uid", GameInfo.getUid());
          SsjjFNSpecial.getInstance().invoke(GameInfo.getCurrentActivity(), "AoFeiLogRegister", param, null);
          Log.d(TAG, "onRoleListReceived: reg log added");
        }
      }
    }
  }

  @Override
  public void onExitGameConfirm(String params) {
    Log.d(TAG, "onExitGameConfirm:" + params);
    // Unlike showExitDialog, this always ends the process once the SDK exit completes.
    releaseSDKAndExitApp(true);
  }

  @Override
  public void uploadFNImage(final String imagePath, final String imageType, final String imageId) {
        Log.d(TAG, "uploadFNImage: imagePath="+imagePath+", imageType="+imageType+", imageId="+imageId);
    SsjjFNParams params = new SsjjFNParams();
    params.add("imageType", imageType);
    params.add("imagePath", imagePath);
    params.add("imageId", imageId);

        SsjjFNSDK.getInstance().invoke(GameInfo.getCurrentActivity(), "uploadImage", params, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                // Code 0 sends the uploaded URL with the input fields as an "&"-joined string,
                // code 1 sends the SDK message, and any other code sends nothing. Values are not
                // URL-encoded, so an "&" inside one of them adds a field boundary.
                if(code == 0){
                    String image_url = data.get("url");
                    Log.d(TAG, "uploadFNImage: callback succeed: image_url=" + image_url + ", image_id=" + imageId +
                            ", image_path=" + imagePath + ", image_type=" + imageType);
                    Channel.sendMessageToLua("UPLOAD_FN_IMAGE_SUCCEED", "image_url=" + image_url + "&image_type=" + imageType + "&image_path=" + imagePath + "&image_id=" + imageId);
                }else if(code == 1){
                    Log.d(TAG, "uploadFNImage: callback failed:code="+code);
          Channel.sendMessageToLua("UPLOAD_FN_IMAGE_FAILED", "msg=" + msg);
                }
            }
        });
    }

  @Override
  public void checkFNImage(final String imageUrl, final String imageId) {
        Log.d(TAG, "checkFNImage: imageUrl="+imageUrl);
    SsjjFNParams params = new SsjjFNParams();
    params.add("imageUrl", imageUrl);
    params.add("imageId", imageId);
        SsjjFNSDK.getInstance().invoke(GameInfo.getCurrentActivity(), "checkImage", params, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams data) {
                String state = data.get("state");
                // A non-null "state" in the callback data produces CHECK_FN_IMAGE_RESULT whatever
                // the code; otherwise CHECK_FN_IMAGE_EXCEPTION carries the SDK message.
                if(state!=null){
                    Log.d(TAG, "checkFNImage: callback result: state=" + state+
                            ", image_url="+imageUrl+", image_id="+imageId);
                    Channel.sendMessageToLua("CHECK_FN_IMAGE_RESULT", "state=" + state+ "&image_url=" + imageUrl + "&image_id=" + imageId);
                } else {
          Channel.sendMessageToLua("CHECK_FN_IMAGE_EXCEPTION", "msg=" + msg);
                }
            }
        });
    }

}
