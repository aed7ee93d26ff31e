package com.dalralor.x1;

import com.dalralor.lua.LuaEngine;

/**
 * The way from Java to the game's Lua scripts.
 */
public class Channel {
	public static void sendMessageToLua(String event, String msg) {
		LuaEngine.dispatchEvent(event, msg);
	}
}
