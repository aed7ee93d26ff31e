/*
 * Stand-in for the channel SDK (its sign-in, billing, update, share, image and analytics
 * services), which can't be had here. Only the members that the adapter calls:
 * - login and switchUser sign in loginUser (none: login fails; loginCancelled: the user
 *   closes the login page); logout reports onLogout;
 * - the version check finds no new version; pay answers unpaid and logs the order;
 * - showPlatformExitDialog shows a real dialog with Exit and Cancel; exit completes;
 * - invoke answers getShareUrl, showPopPage, openQRScan (no camera here), uploadImage,
 *   checkImage and checkUpdate, and code 1 for any other function;
 * - user centre, analytics and lifecycle calls are written to the log under TAG.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.util.Log;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SsjjFNSDK {
	public static final String TAG = "FNSDK";

	// the account that signs in at the login page; null: login fails
	public static SsjjFNUser loginUser;
	// the user closes the login page
	public static boolean loginCancelled;
	// the functions that this channel offers
	public static final Set<String> supportedFuncs = new HashSet<String>(Arrays.asList(
			SsjjFNTag.FUNC_switchUser, SsjjFNTag.FUNC_showUserCenter, SsjjFNTag.FUNC_showPlatformExitDialog,
			"getShareUrl", "showPopPage", "openQRScan", "uploadImage", "checkImage", "checkUpdate"));

	private static final SsjjFNSDK instance = new SsjjFNSDK();

	private Activity activity;
	private SsjjFNUserListener userListener;
	private final Map<String, String> imageStates = new HashMap<String, String>(); // url handed out -> state

	public static SsjjFNSDK getInstance() {
		return instance;
	}

	public void init(Activity activity, SsjjFNInitListener listener) {
		this.activity = activity;
		Log.i(TAG, "init");
		listener.onSucceed();
	}

	public void setUserListener(SsjjFNUserListener listener) {
		userListener = listener;
	}

	public boolean isSurportFunc(String funcName) {
		return supportedFuncs.contains(funcName);
	}

	public void login(Activity activity) {
		signIn(false);
	}

	public void switchUser(Activity activity) {
		signIn(true);
	}

	private void signIn(boolean switching) {
		if (loginCancelled) {
			userListener.onLoginCancel();
		} else if (loginUser == null) {
			userListener.onLoginFailed("no account signed in");
		} else if (switching) {
			userListener.onSwitchUser(loginUser);
		} else {
			userListener.onLoginSucceed(loginUser);
		}
	}

	public void logout(Activity activity) {
		Log.i(TAG, "logout");
		userListener.onLogout();
	}

	public void setOauthData(Activity activity, String data) {
		Log.i(TAG, "setOauthData " + data);
	}

	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {
		listener.onNotNewVersion();
	}

	public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener listener) {
		Log.i(TAG, "pay productId=" + product.productId + " price=" + product.price + " name=" + product.productName
				+ " callbackInfo=" + product.callbackInfo + " serverId=" + product.serverId + " roleId=" + product.roleId
				+ ": unpaid");
		listener.onFailed("unpaid");
	}

	public void showUserCenter(Activity activity) {
		Log.i(TAG, "showUserCenter");
	}

	public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setCancelable(false)
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onExit();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				})
				.show();
	}

	public void exit(SsjjFNExitListener listener) {
		Log.i(TAG, "exit");
		listener.onCompleted();
	}

	public void invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener) {
		Log.i(TAG, "invoke " + funcName + " " + params);
		SsjjFNParams data = new SsjjFNParams();
		switch (funcName) {
			case "getShareUrl":
				String url = "http://share.example/invite?uid=" + params.get("uid") + "&serverId=" + params.get("serverId");
				data.add("url", url);
				data.add("fullurl", url + "&roleId=" + params.get("roleId") + "&roleLevel=" + params.get("roleLevel"));
				data.add("iconurl", "http://share.example/icon.png");
				data.add("title", params.get("roleName"));
				data.add("desc", params.get("serverName"));
				data.add("qrdata", squarePngBase64());
				listener.onCallback(0, "", data);
				break;
			case "showPopPage":
				listener.onCallback(0, "", data);
				break;
			case "openQRScan":
				listener.onCallback(1, "no camera here", data);
				break;
			case "checkUpdate":
				listener.onCallback(1, "no new version", data);
				break;
			case "uploadImage":
				File image = new File(params.get("imagePath"));
				if (image.isFile() && image.canRead()) {
					String imageUrl = "http://image.example/" + imageStates.size() + "/" + image.getName();
					imageStates.put(imageUrl, "1");
					data.add("url", imageUrl);
					listener.onCallback(0, "", data);
				} else {
					listener.onCallback(1, "cannot read " + image, data);
				}
				break;
			case "checkImage":
				String state = imageStates.get(params.get("imageUrl"));
				if (state != null) {
					data.add("state", state);
					listener.onCallback(0, "", data);
				} else {
					listener.onCallback(1, "unknown image " + params.get("imageUrl"), data);
				}
				break;
			default:
				listener.onCallback(1, funcName + " is not supported", data);
		}
	}

	private static String squarePngBase64() {
		Bitmap square = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		square.eraseColor(Color.BLACK);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		square.compress(Bitmap.CompressFormat.PNG, 100, png);
		return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
	}

	public void logLoginFinish(String uid) {
		Log.i(TAG, "logLoginFinish uid=" + uid);
	}

	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		Log.i(TAG, "logCreateRole roleId=" + roleId + " roleName=" + roleName + " serverId=" + serverId + " serverName=" + serverName);
	}

	public void logRoleLevel(String level, String serverId) {
		Log.i(TAG, "logRoleLevel level=" + level + " serverId=" + serverId);
	}

	public void logSelectServer(String level, String roleName, String serverId) {
		Log.i(TAG, "logSelectServer level=" + level + " roleName=" + roleName + " serverId=" + serverId);
	}

	public void logEnterGame(String roleId, String roleName, String level, String serverId, String serverName) {
		Log.i(TAG, "logEnterGame roleId=" + roleId + " roleName=" + roleName + " level=" + level + " serverId=" + serverId + " serverName=" + serverName);
	}

	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent " + intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
	}

	public void onStart() {
		Log.i(TAG, "onStart");
	}

	public void onRestart() {
		Log.i(TAG, "onRestart");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
