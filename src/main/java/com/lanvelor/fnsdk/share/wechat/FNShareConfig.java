/*
 * Holds public static, non-final share-plugin settings (plugin ID and tag, app key and ID, login
 * scope), all strings any code can reassign.
 */
package com.lanvelor.fnsdk.share.wechat;

public class FNShareConfig {
	public static String fn_pluginId = "8"; //插件ID
	public static String fn_pluginTag = "wechat"; //插件tag
	
	public static String wxAppKey = "";//微信接口key
	public static String wxAppId = ""; //微信开放平台id
	public static String wxLoginScope = "snsapi_userinfo"; //微信授权，默认userinfo
}
