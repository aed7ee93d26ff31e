/*
 * Holds public static, non-final platform settings (IDs, floating-button position, channel lists,
 * login-toast flag) that any code can read or reassign at runtime.
 */
package com.lanvelor.fnsdk.platform;

public class FNConfig {
	public static String fn_gameId = "YOUR_GAME_ID"; // 游戏id
	public static String fn_platformId = "1"; // 平台id
	public static String fn_platformTag = "4399"; // 平台tag
	/**
	 * Starts with the same text as fn_gameId but is a separate field, so reassigning one leaves
	 * the other unchanged.
	 */
	public static String CLIENT_ID = "YOUR_GAME_ID"; //4399游戏ID
	public static String CLIENT_KEY = "YOUR_CLIENT_KEY"; //4399游戏key
	public static String SWITCH_BTN_POSTION = "2";  // 悬浮球位置
	public static String BAN_SHOW_ASSI = ""; //不显示官盟助手渠道
	public static String HIDE_LOGO_CHANNELS = ""; //不显示官盟图标渠道
	public static boolean SHOW_LOGIN_TOAST = true; //是否显示渠道登录成功提示
}
