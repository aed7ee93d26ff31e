/* Stand-in for the channel SDK's channel-specific calls: it logs each one. */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.util.Log;

public class SsjjFNSpecial {
	private static final SsjjFNSpecial instance = new SsjjFNSpecial();

	public static SsjjFNSpecial getInstance() {
		return instance;
	}

	public void invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener) {
		Log.i(SsjjFNSDK.TAG, "special " + funcName + " " + params);
	}
}
