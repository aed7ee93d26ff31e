/*
 * Stand-in for the game's Lua engine, which can't be had here: it receives each event
 * that Java sends to the game's scripts and writes it to the log under the tag "Lua".
 */
package com.dalralor.lua;

import android.util.Log;

public class LuaEngine {
	public static final String TAG = "Lua";

	public static void dispatchEvent(String event, String msg) {
		Log.i(TAG, event + " " + msg);
	}
}
