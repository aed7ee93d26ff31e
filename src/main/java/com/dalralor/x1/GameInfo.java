/*
 * Holds the process-wide game session in static fields: the current activity, the signed-in
 * account and uid, the role, server and channel, and flags for being in game and for a finished
 * version check. MainActivity sets the activity in onCreate and sets checkDone when its handler
 * gets message 10000; the other fields change only through their setters. The package and version
 * getters read through currentActivity, so they need setCurrentActivity to have run first. None of
 * the fields is synchronized or volatile.
 */
package com.dalralor.x1;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The game's state. Fields are static: the activity and the game's scripts set them, the Sdk reads them.
 */
public class GameInfo {
	/**
	 * FileUtil also reads this activity to find the files directory; it stays null until
	 * setCurrentActivity is called.
	 */
	private static Activity currentActivity;
	/**
	 * The string fields start as "" rather than null, so reading one before its setter gives an
	 * empty string.
	 */
	private static String account = "";
	private static String uid = ""; // account the game entered with
	private static String roleId = "";
	private static String playerName = "";
	/**
	 * Numeric fields read as 0 until their setters run.
	 */
	private static int level = 0;
	private static int serverId = 0;
	private static String serverName = "";
	private static int channelId = 0;
	private static String sdkChannel = "";
	private static boolean isIngame = false;
	private static boolean checkDone = false; // version check finished
	private static Bundle accountAuthArgs;

	public static Activity getCurrentActivity() { return currentActivity; }
	public static void setCurrentActivity(Activity activity) { currentActivity = activity; }

	/**
	 * Reads from currentActivity, so calling this before setCurrentActivity throws a
	 * NullPointerException.
	 */
	public static String getPackageName() { return currentActivity.getPackageName(); }
	/**
	 * Each call asks the PackageManager again, because getPackageInfo caches nothing.
	 */
	public static int getVersionCode() { return getPackageInfo().versionCode; }
	public static String getVersionName() { return getPackageInfo().versionName; }

	private static PackageInfo getPackageInfo() {
		try {
			return currentActivity.getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// The app's own package is always installed, so this exception is rethrown unchecked
			// instead of being declared on every getter.
			throw new IllegalStateException(e);
		}
	}

	public static String getAccount() { return account; }
	public static void setAccount(String value) { account = value; }
	public static String getUid() { return uid; }
	public static void setUid(String value) { uid = value; }
	public static String getRoleId() { return roleId; }
	public static void setRoleId(String value) { roleId = value; }
	public static String getPlayerName() { return playerName; }
	public static void setPlayerName(String value) { playerName = value; }
	public static int getLevel() { return level; }
	public static void setLevel(int value) { level = value; }
	public static int getServerId() { return serverId; }
	public static void setServerId(int value) { serverId = value; }
	public static String getServerName() { return serverName; }
	public static void setServerName(String value) { serverName = value; }
	public static int getChannelId() { return channelId; }
	public static void setChannelId(int value) { channelId = value; }
	public static String getSDKChannel() { return sdkChannel; }
	public static void setSDKChannel(String value) { sdkChannel = value; }
	public static boolean isInGame() { return isIngame; }
	public static void setIsIngame(boolean value) { isIngame = value; }
	public static boolean hasCheckDone() { return checkDone; }
	public static void setCheckDone(boolean value) { checkDone = value; }
	public static void setAccountAuthArgs(Bundle args) { accountAuthArgs = args; }
}
