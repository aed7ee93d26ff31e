package com.dalralor.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Account prefixes of the channel games. Fields are static and not final, like FNConfig.
 */
public class Config_4399sy {
	// channel game id -> account prefix tag
	public static Map<String, String> pre_tab_map = new HashMap<String, String>();
	public static Map<String, String> pre_tab_map_new = new HashMap<String, String>();
	// channel name -> raw channel id (fnpidraw)
	public static Map<String, String> pre_channel_map = new HashMap<String, String>();

	static {
		pre_tab_map.put("YOUR_OLD_GAME_ID", "YOUR_PRE_TAG");
		pre_tab_map_new.put("YOUR_NEW_GAME_ID", "YOUR_NEW_PRE_TAG");
		pre_channel_map.put("xxwsanysdk", "YOUR_ANYSDK_CHANNEL_ID");
	}
}
